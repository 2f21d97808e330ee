/*
 * Request body that sends a device push token as the JSON field device_push_token.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterDeviceRequestDto(
    @Json(name = "device_push_token") val devicePushToken: String
)
