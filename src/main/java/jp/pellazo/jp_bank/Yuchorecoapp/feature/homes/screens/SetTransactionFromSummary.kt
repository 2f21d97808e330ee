/*
 * Fills the edit form from an existing FinancialSummary: one State copy receives the summary
 * itself, its date, description and category key, the repeat id, and its amount split into an
 * unsigned value plus the isPlus sign flag.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummary
import kotlin.math.abs

class SetTransactionFromSummary(
	private val summary: FinancialSummary,
	private val originalRepeatId: String?
) : (ManualTransactionCreateViewModel.State) -> ManualTransactionCreateViewModel.State {
	override fun invoke(
		state: ManualTransactionCreateViewModel.State
	): ManualTransactionCreateViewModel.State {
		val registrationDate = summary.date
		// The amount is kept unsigned; its sign is carried by isPlus
		val amount = abs(summary.amount)
		val description = summary.description
		val mtEntityKey = summary.mtEntityKey
		// Repeating is inferred only from whether a repeat id was supplied.
		val shouldRepeat = originalRepeatId != null
		// Zero counts as plus: -1200.0 gives amount 1200.0 with isPlus false, while 0.0 gives
		// isPlus true.
		val isPlus = summary.amount >= 0
		return state.copy(
			selectedSummary = summary,
			originalRepeatId = originalRepeatId,
			amount = amount,
			description = description,
			categoryEntityKey = mtEntityKey,
			registrationDate = registrationDate,
			shouldRepeat = shouldRepeat,
			isPlus = isPlus,
		)
	}
}
