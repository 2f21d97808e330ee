/*
 * Moshi-mapped JSON wrapper that holds terms-of-service records under the "entities" key.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.auth.dto

import com.squareup.moshi.Json

data class UserTermsOfServiceListDto(
    @Json(name = "entities")
    val entities: List<UserTermsOfServiceDto>
)
