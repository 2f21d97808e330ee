/*
 * Reacts to a failed delete by putting the failure's error message into the view model's dialog
 * state.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.model.result.UsecaseResult

class DeleteFailureHandler(private val model: ManualTransactionCreateViewModel)  {
	suspend operator fun invoke(failure: UsecaseResult.Failure) {
		model.setState(SetDeleteFailureMessage(failure))
	}
}
