/*
 * Holds six on/off switches read from remote config, each bound through @Json to its snake_case
 * key.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig

import com.squareup.moshi.Json

/**
 * No property has a default, so all six must be supplied to construct it.
 */
data class DialogFlags(
        @Json(name = "monthly_usage_overrun") val monthlyUsageOverrun: Boolean,
        @Json(name = "total_points_achieved") val totalPointsAchieved: Boolean,
        @Json(name = "account_registration_days") val accountRegistrationDays: Boolean,
        @Json(name = "dialog_display_days") val dialogDisplayDays: Boolean,
        @Json(name = "evaluation_dialog") val evaluationDialog: Boolean,
        @Json(name = "financial_service_update_failure") val financialServiceUpdateFailure: Boolean
)
