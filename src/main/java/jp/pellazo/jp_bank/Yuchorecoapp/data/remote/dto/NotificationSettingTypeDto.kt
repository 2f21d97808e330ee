/*
 * Maps the four snake_case notification type strings in JSON to enum constants through @Json
 * names.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto

import com.squareup.moshi.Json

enum class NotificationSettingTypeDto {
    @Json(name = "credit_card_payment") CreditCardPayment,
    @Json(name = "large_expense") LargeExpense,
    @Json(name = "large_income") LargeIncome,
    @Json(name = "salary") Salary
}
