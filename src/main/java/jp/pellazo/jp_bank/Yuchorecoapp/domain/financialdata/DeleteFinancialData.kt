/*
 * Deletes the stored financial data of the given account ids by passing the whole list to the
 * financial data repository.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata

import javax.inject.Inject

import jp.pellazo.jp_bank.Yuchorecoapp.data.FinancialDataRepository

class DeleteFinancialData @Inject constructor(
    private val repository: FinancialDataRepository


) : suspend (List<String>) -> Unit {
    override suspend fun invoke(accountsRemoved:List<String>) {
        repository.deleteFinancialDataOf(accountsRemoved)
    }
}
