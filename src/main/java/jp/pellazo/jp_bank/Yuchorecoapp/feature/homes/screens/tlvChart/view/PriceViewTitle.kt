/*
 * Supplies per-mode labels for the three PriceViewData amounts; each constant overrides all three
 * abstract titles, so callers read them without branching.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.tlvChart.view

enum class PriceViewTitle {
    ACCOUNT {
        override val incomeTitle = "入金"
        override val expenseTitle = "出金"
        override val balanceTitle = "残高"
    },
    BALANCE {
        override val incomeTitle = "収入"
        override val expenseTitle = "支出"
        override val balanceTitle = "収支"
    };

    abstract val incomeTitle: String
    abstract val expenseTitle: String
    abstract val balanceTitle: String
}
