/*
 * A reducer that replaces the state's financialSummaryList with the list captured at construction.
 * Unlike the by-month reducer, it applies no account filter or trimming.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummaryList

class SetFinancialSummaryListState(
        private val financialSummaryList: List<FinancialSummaryList>
) : (CreditCardDetailsViewModel.State) -> CreditCardDetailsViewModel.State {

    override fun invoke(state: CreditCardDetailsViewModel.State): CreditCardDetailsViewModel.State {
        return state.copy(financialSummaryList = this.financialSummaryList)
    }
}
