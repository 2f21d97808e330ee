/*
 * Carries three Double amounts, income, expense and balance, for display.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.tlvChart.view

data class PriceViewData(
    val income: Double,
    val expense: Double,
    val balance: Double
)
