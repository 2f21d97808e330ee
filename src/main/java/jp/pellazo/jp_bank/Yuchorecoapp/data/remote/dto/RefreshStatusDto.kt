/*
 * Five status values, each read from and written as the snake_case string given by @Json.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto

import com.squareup.moshi.Json

enum class RefreshStatusDto {
    @Json(name = "pending")
    Pending,

    @Json(name = "starting_up")
    StartingUp,

    @Json(name = "aggregating")
    Aggregating,

    @Json(name = "success")
    Success,

    @Json(name = "error")
    Error
}
