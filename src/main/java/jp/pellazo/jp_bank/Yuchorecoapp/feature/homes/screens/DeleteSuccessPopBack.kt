/*
 * Reacts to a successful delete by passing Event.ON to the view model's pop-back event setter.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.Event
import jp.pellazo.jp_bank.Yuchorecoapp.model.result.UsecaseResult

class DeleteSuccessPopBack(private val model: ManualTransactionCreateViewModel) {
	suspend operator fun invoke(success: UsecaseResult.Success<Unit>) {
		model.setPopBackEvent(Event.ON)
	}
}
