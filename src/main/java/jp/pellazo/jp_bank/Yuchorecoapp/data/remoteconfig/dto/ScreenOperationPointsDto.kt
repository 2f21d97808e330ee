package jp.pellazo.jp_bank.Yuchorecoapp.data.remoteconfig.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * メイン画面操作ポイント
 */
@JsonClass(generateAdapter = true)
data class ScreenOperationPointsDto(
    @Json(name = "home")
    val home: Int,
    @Json(name = "accountDetails")
    val accountDetails: Int,
    @Json(name = "monthlyCategoryExpense")
    val monthlyCategoryExpense: Int,
    @Json(name = "monthlyExpenseDetails")
    val monthlyExpenseDetails: Int,
    @Json(name = "categoryExpenseDetails")
    val categoryExpenseDetails: Int,
)
