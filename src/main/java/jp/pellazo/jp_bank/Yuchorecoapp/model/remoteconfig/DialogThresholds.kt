/*
 * Holds four integer thresholds, each bound through @Json to the snake_case key named in its
 * annotation.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig

import com.squareup.moshi.Json

data class DialogThresholds(
        @Json(name = "app_usage_days") val appUsageDays: Int,
        @Json(name = "dialog_display_points") val dialogDisplayPoints: Int,
        @Json(name = "account_registration_days") val accountRegistrationDays: Int,
        @Json(name = "dialog_display_days") val dialogDisplayDays: Int
)
