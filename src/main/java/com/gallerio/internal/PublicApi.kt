/*
 * Retrofit declarations for the public OAuth endpoints: exchanging an authorization code for a
 * credential, refreshing it, and requesting a magic link.
 */
package com.gallerio.internal

import com.gallerio.auth.model.OAuthCredential
import com.gallerio.internal.model.MagicLinkRequest
import com.gallerio.internal.model.TokenExchangeRequest
import com.gallerio.internal.model.TokenRefreshRequest
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

internal interface PublicApi {
    @POST("oauth/token")
    fun token(@Body body: TokenExchangeRequest): Call<OAuthCredential>

    /**
     * Same path as token; only the request body type differs.
     */
    @POST("oauth/token")
    fun refreshToken(@Body body: TokenRefreshRequest): Call<OAuthCredential>

    @POST("magic-link")
    fun sendMagicLink(@Body body: MagicLinkRequest): Call<ResponseBody>
}
