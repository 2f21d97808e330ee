/*
 * Moshi-mapped JSON record of one terms version for a hashed user id.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.auth.dto

import com.squareup.moshi.Json

data class UserTermsOfServiceDto(
    @Json(name = "version")
    val version: Int,
    @Json(name = "hashedUserId")
    val hashedUserId: String
)
