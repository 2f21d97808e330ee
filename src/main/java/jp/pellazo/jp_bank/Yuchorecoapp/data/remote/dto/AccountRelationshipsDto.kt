/*
 * Holds the optional "positions" object of an account relationships payload, which is null when
 * the key is absent.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountRelationshipsDto(
    @Json(name = "positions") val positions: PositionsSummaryDataDto? = null
)
