/*
 * Holds one holiday date as separate year, month and day integers, read from JSON through a
 * Moshi-generated adapter.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Holiday(
    @param:Json(name = "year") val year : Int,
    @param:Json(name = "month") val month: Int,
    @param:Json(name = "day") val day: Int
)
