/*
 * Removes a manual account and its manual transactions, returning a Failure instead of throwing.
 * The steps run in order, so a throw at any step leaves the later deletions undone.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata

import javax.inject.Inject

import jp.pellazo.jp_bank.Yuchorecoapp.data.ErrorRepository
import jp.pellazo.jp_bank.Yuchorecoapp.data.FinancialDataRepository
import jp.pellazo.jp_bank.Yuchorecoapp.model.result.UsecaseResult

import kotlinx.coroutines.flow.firstOrNull

class DeleteManualAccount @Inject constructor(
    private val repository: FinancialDataRepository,
    private val errorRepository: ErrorRepository
) {
    suspend operator fun invoke(accountId: String): UsecaseResult<Unit> =
        try {

            repository.deleteManualAccounts(listOf(accountId))
            repository.deleteAccounts(listOf(accountId))

            // Only the first emission is read; if none arrives, the list is empty and the deletes
            // below receive empty id lists.
            val manualTransactions = repository.getManualTransactions().firstOrNull()
                ?.filter { it.accountId == accountId } ?: listOf()

            val transaction_ids = manualTransactions.map { it.id }

            repository.deleteManualTransactions(transaction_ids)

            // Transactions without a repeatId are skipped: t1 with repeat r1 and t2 without one
            // delete only r1.
            repository.deleteManualTransactionRepeat(manualTransactions.mapNotNull { it.repeatId })

            repository.deleteTransactions(transaction_ids)
            UsecaseResult.Success(Unit)
        } catch (e: Throwable) {
            UsecaseResult.Failure(errorRepository.getFailureCause(e))
        }
}
