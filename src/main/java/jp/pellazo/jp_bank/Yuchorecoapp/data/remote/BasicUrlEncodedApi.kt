/*
 * Revokes a token at oauth/revoke, sending it as a form-encoded field named token rather than as a
 * JSON body.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote

import jp.pellazo.jp_bank.Yuchorecoapp.model.api.Api
import jp.pellazo.jp_bank.Yuchorecoapp.model.api.ApiId
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface BasicUrlEncodedApi {
    @FormUrlEncoded
    @POST("oauth/revoke")
    @Api(apiId = ApiId.USER03)
    suspend fun logout(@Field("token") token: String)


}
