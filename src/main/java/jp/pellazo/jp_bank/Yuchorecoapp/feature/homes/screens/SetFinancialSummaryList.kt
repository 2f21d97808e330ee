/*
 * Replaces financialSummaryList in the PointDetailsViewModel state with the constructor's list as
 * given. Unlike SetFinancialSummariesByMonth, it does no account filtering or trimming.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummaryList

internal class SetFinancialSummaryList(
	private val financialSummaryList: List<FinancialSummaryList>,
) : Function1<PointDetailsViewModel.State, PointDetailsViewModel.State> {
	override fun invoke(state: PointDetailsViewModel.State): PointDetailsViewModel.State {
		return state.copy(
			financialSummaryList = financialSummaryList,
		)
	}
}
