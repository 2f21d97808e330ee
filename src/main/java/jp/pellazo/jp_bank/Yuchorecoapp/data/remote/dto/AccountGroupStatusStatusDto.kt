/*
 * Lists the processing states of an account group, each bound by @Json to its snake_case string;
 * Moshi's enum handling rejects any string not listed here.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto

import com.squareup.moshi.Json

enum class AccountGroupStatusStatusDto {
    @Json(name = "polling")
    Polling,

    @Json(name = "importing")
    Importing,

    @Json(name = "success")
    Success,

    @Json(name = "partial_success")
    PartialSuccess,

    @Json(name = "deleted")
    Deleted,

    @Json(name = "error")
    Error,
}
