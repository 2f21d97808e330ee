package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto

import com.squareup.moshi.Json

/**
 * Maps the JSON strings income and expense to enum values.
 */
enum class CategoryTypeDto {
    @Json(name = "income")
    Income,

    @Json(name = "expense")
    Expense
}
