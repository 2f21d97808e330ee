/*
 * Transaction click handler that holds a PointDetailsViewModel; invoking it with a
 * FinancialSummary passes only that summary's transactionId on to readTransaction.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummary

class PointsDetailTransactionClick(
private val pointDetailsViewModel: PointDetailsViewModel,
) : kotlin.jvm.functions.Function1<jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummary, kotlin.Unit> {
    override operator fun invoke(transaction: FinancialSummary) {
        this.pointDetailsViewModel.readTransaction(transaction.transactionId)
    }
}
