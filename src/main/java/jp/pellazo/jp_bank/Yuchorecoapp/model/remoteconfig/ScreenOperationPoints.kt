package jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig

import com.squareup.moshi.Json

/**
 * All five counts are non-null Ints with no defaults, so each must be supplied.
 */
data class ScreenOperationPoints(
    @Json(name = "home") val home: Int,
    @Json(name = "account_details") val accountDetails: Int,
    @Json(name = "monthly_category_expense") val monthlyCategoryExpense: Int,
    @Json(name = "monthly_expense_details") val monthlyExpenseDetails: Int,
    @Json(name = "category_expense_details") val categoryExpenseDetails: Int,
)
