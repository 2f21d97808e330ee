/*
 * Holds the app-review settings: four nested settings objects and an integer interval, all
 * non-null.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remoteconfig.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi code generation reads these names, and since no property has a default, every key is
 * required.
 */
@JsonClass(generateAdapter = true)
data class AppReviewDto(
    @Json(name = "dialogFlags") val dialogFlags: DialogFlagsDto,
    @Json(name = "dialogThresholds") val dialogThresholds: DialogThresholdsDto,
    @Json(name = "settingPoints") val settingPoints: SettingPointsDto,
    @Json(name = "screenOperationPoints") val screenOperationPoints: ScreenOperationPointsDto,
    @Json(name = "screenPointsClearInterval") val screenPointsClearInterval: Int
)
