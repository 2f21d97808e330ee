/*
 * Binds one FinancialSummary to a click handler, so a row gets a callback with no parameters that
 * passes that summary on when it is invoked.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components

import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummary

internal class ManualDetailListItemClick(
    private val onItemClick: (FinancialSummary) -> Unit,
    private val summary: FinancialSummary
) : () -> Unit {
    override fun invoke() {
        onItemClick(summary)
    }
}
