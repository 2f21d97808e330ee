/*
 * State reducer built with already loaded summaries: applied to a State, it returns a copy whose
 * allFinancialSummaries is a Success wrapping them, other fields unchanged.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import com.airbnb.mvrx.Success
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummaryList

class SetAllFinancialSummaries(private val summaries: List<FinancialSummaryList>)
    : (ManualTransactionCreateViewModel.State) -> ManualTransactionCreateViewModel.State {

	override fun invoke(
		state: ManualTransactionCreateViewModel.State
	): ManualTransactionCreateViewModel.State {
		return state.copy(allFinancialSummaries = Success(summaries))
	}
}
