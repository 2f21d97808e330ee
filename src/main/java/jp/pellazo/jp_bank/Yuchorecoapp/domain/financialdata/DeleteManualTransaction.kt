/*
 * Deletes one manual transaction along with its repeat rule and transaction row, then requests an
 * account sync. Any thrown error becomes a Failure result.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata

import javax.inject.Inject

import jp.pellazo.jp_bank.Yuchorecoapp.data.ErrorRepository
import jp.pellazo.jp_bank.Yuchorecoapp.data.EventRepository
import jp.pellazo.jp_bank.Yuchorecoapp.data.FinancialDataRepository
import jp.pellazo.jp_bank.Yuchorecoapp.model.result.UsecaseResult

class DeleteManualTransaction @Inject constructor(
    private val repository: FinancialDataRepository,
    private val errorRepository: ErrorRepository,
    private val eventRepository: EventRepository
) {
    suspend operator fun invoke(transactionId: String): UsecaseResult<Unit> =
        try {

            // Looked up before any deletion so its repeatId and accountId are still available
            // afterward.
            val transaction = repository.getManualTransaction(transactionId)

            transaction?.repeatId?.let { repository.deleteManualTransactionRepeat(listOf(it)) }

            // トランザクションの削除
            repository.deleteManualTransactions(listOf(transactionId))
            repository.deleteTransactions(listOf(transactionId))

            // A null lookup still lets the id-based deletes run, but it skips the repeat deletion
            // and sends no sync event.
            if (transaction != null) {
                eventRepository.emitSyncAccountsEvent(listOf(transaction.accountId))
            }

            UsecaseResult.Success(Unit)
        } catch (e: Throwable) {
            UsecaseResult.Failure(errorRepository.getFailureCause(e))
        }
}
