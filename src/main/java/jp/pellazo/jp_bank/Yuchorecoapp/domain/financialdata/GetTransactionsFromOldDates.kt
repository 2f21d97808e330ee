/*
 * Wraps the repository's oldest-date query as a function of an Int, passing the limit through
 * unchanged and returning the repository's transaction flow directly.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata

import javax.inject.Inject

import jp.pellazo.jp_bank.Yuchorecoapp.data.FinancialDataRepository
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Transaction

import kotlinx.coroutines.flow.Flow

class GetTransactionsFromOldDates @Inject constructor(
    private val repository: FinancialDataRepository,
) : (Int) -> Flow<List<Transaction>> {
    override fun invoke(limit: Int): Flow<List<Transaction>> {
        return repository.getTransactionsFromOldDate(limit)
    }
}
