/*
 * Marks the transaction with the given id as read by passing isRead = true to updateTransactions.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.UpdateTransactions
import jp.pellazo.jp_bank.Yuchorecoapp.model.result.UsecaseResult

internal suspend fun DigitalMoneyDetailsViewModel.readTransactionResult(id: String): UsecaseResult<Unit> {
  // The UsecaseResult is returned as is, so success and failure handling is left to the caller.
  return updateTransactions(
    UpdateTransactions.Param.from(
      id = id,
      isRead = true,
    )
  )
}
