/*
 * Four error values, each bound by @Json to the snake_case string used in JSON.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto

import com.squareup.moshi.Json

enum class RefreshErrorInfoDto {
    @Json(name = "invalid_mt_token")
    InvalidMtToken,

    @Json(name = "failed")
    Failed,

    @Json(name = "aborted")
    Aborted,

    @Json(name = "timeout")
    Timeout
}
