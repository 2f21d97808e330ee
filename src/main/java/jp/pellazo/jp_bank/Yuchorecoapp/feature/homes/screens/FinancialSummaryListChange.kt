/*
 * Reducer that replaces financialSummaryList with the given list; copy keeps every other State
 * field, so displayFinancialSummaries is not recomputed here.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummaryList

/**
 * 明细更新
 *
 * @property financialSummaryList 明细
 */
data class FinancialSummaryListChange(
    private val financialSummaryList: List<FinancialSummaryList>
) : (BankDetailsViewModel.State) -> BankDetailsViewModel.State {

    override fun invoke(state: BankDetailsViewModel.State): BankDetailsViewModel.State {

        return state.copy(
            financialSummaryList = financialSummaryList
        )
    }
}
