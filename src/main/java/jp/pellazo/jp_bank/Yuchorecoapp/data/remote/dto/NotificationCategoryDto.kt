/*
 * Notification categories, each mapped to its lowercase JSON string through @Json.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto

import com.squareup.moshi.Json

enum class NotificationCategoryDto {
    @Json(name="salary")
    Salary,

    @Json(name="card")
    Card,

    @Json(name="expense")
    Expense,

    @Json(name="income")
    Income
}
