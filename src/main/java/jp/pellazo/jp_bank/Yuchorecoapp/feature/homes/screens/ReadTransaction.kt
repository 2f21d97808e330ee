/*
 * Runs the updateTransactions use case for one transaction id with the flag set to true, and
 * returns its UsecaseResult unchanged.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.UpdateTransactions
import jp.pellazo.jp_bank.Yuchorecoapp.model.result.UsecaseResult

internal suspend fun BankDetailsViewModel.readTransaction(transactionId: String): UsecaseResult<Unit> {
    return updateTransactions.invoke(
        UpdateTransactions.Param.from(transactionId, true)
    )
}
