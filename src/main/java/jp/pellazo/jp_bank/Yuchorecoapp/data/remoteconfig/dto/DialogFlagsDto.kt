/*
 * Carries six boolean flags that Moshi decodes from a JSON object whose keys match the property
 * names.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remoteconfig.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is non-null and has no default, so decoding fails if any key is absent or null.
 */
@JsonClass(generateAdapter = true)
data class DialogFlagsDto(
    @Json(name = "monthlyUsageOverrun")        val monthlyUsageOverrun: Boolean,
    @Json(name = "totalPointsAchieved")        val totalPointsAchieved: Boolean,
    @Json(name = "accountRegistrationDays")    val accountRegistrationDays: Boolean,
    @Json(name = "dialogDisplayDays")          val dialogDisplayDays: Boolean,
    @Json(name = "evaluationDialog")           val evaluationDialog: Boolean,
    @Json(name = "financialServiceUpdateFailure") val financialServiceUpdateFailure: Boolean
)
