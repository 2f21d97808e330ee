/*
 * Links and unlinks the user's connection through the single users/me/link_token resource, with
 * POST to create and DELETE to remove. Both calls answer with a UserResponseDto.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote

import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto.LinkMtConnectionRequestDto
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto.UserResponseDto
import jp.pellazo.jp_bank.Yuchorecoapp.model.api.Api
import jp.pellazo.jp_bank.Yuchorecoapp.model.api.ApiId
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST

interface MtLinkApi {
    @POST("users/me/link_token")
    @Api(apiId = ApiId.LINK08)
    suspend fun linkMtConnection(@Body linkMtConnectionRequestDto: LinkMtConnectionRequestDto): UserResponseDto

    @DELETE("users/me/link_token")
    @Api(apiId = ApiId.LINK09)
    suspend fun unlinkMtConnection(): UserResponseDto

}
