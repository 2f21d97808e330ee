/*
 * Maps the JSON strings "positions" and "transactions" to the two enum constants.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto

import com.squareup.moshi.Json

enum class AccountDetailTypeDto {
    @Json(name = "positions")
    Positions,

    @Json(name = "transactions")
    Transactions,
}
