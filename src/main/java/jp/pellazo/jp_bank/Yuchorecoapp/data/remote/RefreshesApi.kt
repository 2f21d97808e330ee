/*
 * Starts a data refresh with POST refreshes and fetches the latest one with GET refreshes/last.
 * Both return RefreshResponseDto, so one type describes the new refresh and the latest one.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote

import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto.RefreshResponseDto
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto.RefreshesRequestDto
import jp.pellazo.jp_bank.Yuchorecoapp.model.api.Api
import jp.pellazo.jp_bank.Yuchorecoapp.model.api.ApiId
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface RefreshesApi {
    @POST("refreshes")
    @Api(apiId = ApiId.LINK01)
    suspend fun startRefresh(@Body request: RefreshesRequestDto): RefreshResponseDto

    @GET("refreshes/last")
    @Api(apiId = ApiId.LINK02)
    suspend fun getLastRefresh(): RefreshResponseDto
}
