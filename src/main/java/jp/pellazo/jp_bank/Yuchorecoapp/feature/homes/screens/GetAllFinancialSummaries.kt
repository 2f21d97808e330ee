/*
 * Stateless selector that returns the asynchronous list of financial summary lists held in the
 * screen State, usable wherever a State reader function is expected.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import com.airbnb.mvrx.Async
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummaryList

object GetAllFinancialSummaries
    : (ManualTransactionCreateViewModel.State) -> Async<List<FinancialSummaryList>> {
    override fun invoke(
        state: ManualTransactionCreateViewModel.State
    ): Async<List<FinancialSummaryList>> {
        return state.allFinancialSummaries
    }
}
