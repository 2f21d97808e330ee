/*
 * Retrofit declarations for calls that take a caller-supplied Authorization header: reading token
 * info and registering or removing a notification device.
 */
package com.gallerio.internal

import com.gallerio.internal.model.DeviceRegisterRequest
import com.gallerio.internal.model.DeviceUnregisterRequest
import com.gallerio.internal.model.TokenInfoResponse
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.POST

internal interface ResourceApi {

    /**
     * The leading slash resolves this path from the host root, ignoring any path in the base URL,
     * unlike the relative paths below.
     */
    @GET("/oauth/token/info.json")
    fun getTokenInfo(@Header("Authorization") token: String): Call<TokenInfoResponse>

    @POST("notifications/v1/subscriptions")
    fun registerDeviceToken(
        @Header("Authorization") token: String,
        @Body deviceRegisterRequest: DeviceRegisterRequest
    ): Call<ResponseBody>

    @HTTP(method = "DELETE", path = "notifications/v1/subscriptions", hasBody = true)
    fun unregisterDeviceToken(
        @Header("Authorization") token: String,
        @Body deviceRegisterRequest: DeviceUnregisterRequest
    ): Call<ResponseBody>
}
