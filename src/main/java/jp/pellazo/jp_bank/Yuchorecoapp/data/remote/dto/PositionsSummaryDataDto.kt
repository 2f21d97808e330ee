/*
 * Maps the id and type references listed under an account's positions relationship.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto

import com.squareup.moshi.Json

/**
 * An account's "positions" relationship: the ids of its positions, which come in full under the
 * response's "included".
 */
data class PositionsSummaryDataDto(
    @Json(name = "data") val data: List<Item> = emptyList(),
) {
    /**
     * Both fields are required and have no defaults.
     */
    data class Item(
        @Json(name = "id") val id: String,
        @Json(name = "type") val type: String,
    )
}
