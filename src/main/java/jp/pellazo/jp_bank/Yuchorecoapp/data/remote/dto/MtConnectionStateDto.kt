/*
 * Connection states, each mapped to its lowercase JSON string through @Json.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto

import com.squareup.moshi.Json

enum class MtConnectionStateDto {
    @Json(name="no_connection")
    NoConnection,

    @Json(name="connected")
    Connected,

    @Json(name="disconnected")
    Disconnected
}
