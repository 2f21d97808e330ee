package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.UpdateTransactions

/**
 * Marks the given transaction with the flag true; both outcomes are ignored, so the caller's view
 * state stays unchanged.
 */
private suspend fun SecurityCashDetailsViewModel.readTransaction(transactionId: String) =
    updateTransactions(UpdateTransactions.Param.from(transactionId, true))
        // whatever the result, this use case shouldn't change the View in any way
        .onFailure(ReadTransactionFailureHandler)
        .onSuccess(ReadTransactionSuccessHandler)
