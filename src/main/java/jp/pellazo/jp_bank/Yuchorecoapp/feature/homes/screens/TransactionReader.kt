/*
 * Builds update parameters for one transaction id and suspends on the view model's
 * updateTransactions, returning its UsecaseResult.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.UpdateTransactions
import jp.pellazo.jp_bank.Yuchorecoapp.model.result.UsecaseResult

import kotlin.Unit

class TransactionReader(private val viewModel: PointDetailsViewModel, private val transactionId: String?) {
    suspend operator fun invoke(): UsecaseResult<Unit> {
        // The id may be null and is passed to Param.from as it is, together with the fixed true
        // flag.
        val updateParams = UpdateTransactions.Param.from(transactionId, true)
        return  viewModel.updateTransactions(updateParams)

    }
}
