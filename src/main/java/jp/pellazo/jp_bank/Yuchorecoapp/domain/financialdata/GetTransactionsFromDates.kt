/*
 * Forwards the first two strings of the list to the repository as range bounds; the list needs at
 * least two elements, and any later ones are ignored.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata

import javax.inject.Inject

import jp.pellazo.jp_bank.Yuchorecoapp.data.FinancialDataRepository
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Transaction

import kotlinx.coroutines.flow.Flow

class GetTransactionsFromDates @Inject constructor(
    private val repository: FinancialDataRepository,
) : (List<String>) -> Flow<List<Transaction>> {
    override fun invoke(dates: List<String>): Flow<List<Transaction>> {
        return repository.getTransactionsFromDates(dates[0], dates[1])
    }
}
