/*
 * Wraps the repository's single-date transaction query as a suspend function type, passing the
 * date string through unchanged and returning the repository's flow as is.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata

import javax.inject.Inject

import jp.pellazo.jp_bank.Yuchorecoapp.data.FinancialDataRepository
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Transaction

import kotlinx.coroutines.flow.Flow

class GetTransactionsFromDate @Inject constructor(
    private val repository: FinancialDataRepository,
) : suspend (String) -> Flow<List<Transaction>> {
    override suspend fun invoke(date: String): Flow<List<Transaction>> {
        return repository.getTransactionFromDate(date)
    }
}
