/*
 * Holds the update_date JSON value as an integer, not as a date type.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remoteconfig.dto

import com.squareup.moshi.Json

data class TermsOfServiceUpdateDate(
    @Json(name = "update_date")
    val updateDate: Int
)
