/*
 * Moshi maps a JSON object with snake_case keys onto this immutable value, reading each field from
 * the key named in its @Json annotation.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi's codegen builds the adapter, and since all five fields are non-null, a missing or null
 * key makes parsing fail.
 */
@JsonClass(generateAdapter = true)
data class AppReview(
    @Json(name = "dialog_flags")
    val dialogFlags: DialogFlags,
    @Json(name = "dialog_thresholds")
    val dialogThresholds: DialogThresholds,
    @Json(name = "setting_points")
    val settingPoints: SettingPoints,
    @Json(name = "screen_operation_points")
    val screenOperationPoints: ScreenOperationPoints,
    @Json(name = "screen_points_clear_interval")
    val screenPointsClearInterval: Int
)
