/*
 * Wraps the JSON "guidance" array, exposed here as guidanceList.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remoteconfig.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GuidanceListDto(
    @Json(name = "guidance") val guidanceList: List<GuidanceDto>
)
