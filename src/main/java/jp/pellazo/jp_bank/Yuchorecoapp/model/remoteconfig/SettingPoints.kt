/*
 * Holds two integer settings from JSON: a list under financial_service_integration and a single
 * notification_setting value.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig

import com.squareup.moshi.Json

data class SettingPoints(
    @Json(name = "financial_service_integration") val financialServiceIntegration: List<Int>,
    @Json(name = "notification_setting") val notificationSetting: Int
)
