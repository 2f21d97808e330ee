/*
 * JSON body whose data key holds a list of notification records.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationResponseDto(
    @Json(name ="data")
    val data: List<NotificationResponseDataDto>
)
