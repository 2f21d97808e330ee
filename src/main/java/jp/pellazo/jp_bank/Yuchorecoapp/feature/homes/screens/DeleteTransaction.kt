package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.model.result.UsecaseResult

/**
 * Deletes the transaction whose id is read from the latest state at call time.
 */
class DeleteTransaction(private val model: ManualTransactionCreateViewModel) {
	suspend operator fun invoke(): UsecaseResult<Unit> {
		// A missing transaction id is sent as an empty string
		return model.deleteManualTransaction.invoke(
			model.awaitState().transactionId ?: ""
		)
	}
}
