/*
 * Maps the API's lowercase account group strings, such as "credit_card", to enum constants through
 * their @Json names.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto

import com.squareup.moshi.Json

enum class AccountTypeGroupDto {
    @Json(name = "bank") Bank,
    @Json(name = "credit_card") CreditCard,
    @Json(name = "investment") Investment,
    @Json(name = "digital_money") DigitalMoney,
    @Json(name = "points") Points
}
