/*
 * Maps the JSON "holiday" array of strings to dates.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remoteconfig.dto

import com.squareup.moshi.Json

data class HolidayListDto(
    @param:Json(name = "holiday") val dates: List<String>
)
