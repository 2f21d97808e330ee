/*
 * Maps a State to a copy whose financialSummariesList is the list fixed at construction, with its
 * other fields passed through by copy.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummaryList

internal class FinancialSummaryListStateUpdate(private val financialSummaryList:List<FinancialSummaryList>):Function1<DigitalMoneyDetailsViewModel.State,DigitalMoneyDetailsViewModel.State> {
    override fun invoke(state: DigitalMoneyDetailsViewModel.State): DigitalMoneyDetailsViewModel.State {
       return state.copy(financialSummariesList = financialSummaryList)
    }

}
