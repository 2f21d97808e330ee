/*
 * Maps a JSON object holding a financialServiceIntegration integer list and a notificationSetting
 * integer; generateAdapter asks Moshi codegen for its adapter.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remoteconfig.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SettingPointsDto(
    @Json(name = "financialServiceIntegration")
    val financialServiceIntegration: List<Int>,
    @Json(name = "notificationSetting")
    val notificationSetting: Int,
)
