/*
 * Marks one transaction as read by asking the view model to update it with hasBeenRead set to
 * true.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.UpdateTransactions
import jp.pellazo.jp_bank.Yuchorecoapp.model.result.UsecaseResult
import kotlin.Unit

internal class ReadTransactionWorker(
        private val viewModel : CreditCardDetailsViewModel,
        private val transactionId: String,
) {
    /**
     * Builds the parameters with UpdateTransactions.Param.from and returns the use-case result as
     * is, so callers branch on Success or Failure.
     */
    suspend operator fun invoke(): UsecaseResult<Unit> {
        val result = viewModel.updateTransactions(
                UpdateTransactions.Param.from(
                        transactionId = transactionId,
                        hasBeenRead = true
                )
        )

        return result
    }
}
