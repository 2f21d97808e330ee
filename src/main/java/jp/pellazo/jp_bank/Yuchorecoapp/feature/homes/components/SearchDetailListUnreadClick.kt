/*
 * Binds one summary to an unread handler, so a row's unread action, which takes no parameters,
 * passes that summary on when invoked.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components

import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummary

internal class SearchDetailListUnreadClick(
    private val onUnreadClick: (FinancialSummary) -> Unit,
    private val filteredCountry: FinancialSummary
) : () -> Unit {
    override fun invoke() {
        onUnreadClick(filteredCountry)
    }
}
