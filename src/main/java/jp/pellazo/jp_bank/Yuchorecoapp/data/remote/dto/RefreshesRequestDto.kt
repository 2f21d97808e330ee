/*
 * Request body with one flag, sent as JSON under the key full_refresh.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefreshesRequestDto(
    @Json(name = "full_refresh") val fullRefresh: Boolean
)
