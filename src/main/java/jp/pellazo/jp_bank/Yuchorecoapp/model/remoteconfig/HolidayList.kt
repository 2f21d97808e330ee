/*
 * Groups Holiday lists under integer keys, read from the "dates" JSON object.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HolidayList(
    @Json(name = "dates") val dates: Map<Int, List<Holiday>>
)
