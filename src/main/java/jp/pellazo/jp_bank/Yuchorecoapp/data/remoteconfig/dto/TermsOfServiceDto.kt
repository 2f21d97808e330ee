/*
 * Wraps the terms version object read from the kiyaku_version key.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remoteconfig.dto

import com.squareup.moshi.Json

data class TermsOfServiceDto(
    @Json(name = "kiyaku_version")
    val version: TermsOfServiceUpdateDate
)
