/*
 * JSON object that wraps a list of per-type enabled flags under the key settings.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationSettingsDto(
    @Json(name = "settings")
    val settingsDto: List<NotificationSettingsPatchDto>
)
