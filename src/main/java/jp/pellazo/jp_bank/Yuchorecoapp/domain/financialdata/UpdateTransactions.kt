/*
 * Use case that looks up each transaction by id and copies it with the requested isUnread flag.
 * All copies that were found are written back in a single call, and errors become a Failure from
 * ErrorRepository.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata

import javax.inject.Inject
import jp.pellazo.jp_bank.Yuchorecoapp.data.ErrorRepository
import jp.pellazo.jp_bank.Yuchorecoapp.data.FinancialDataRepository
import jp.pellazo.jp_bank.Yuchorecoapp.model.result.UsecaseResult

/**
 * Sets the read state of stored transactions; ids not stored are skipped.
 */
class UpdateTransactions @Inject constructor(
    private val repository: FinancialDataRepository,
    private val errorRepository: ErrorRepository
) : suspend (UpdateTransactions.Param) -> UsecaseResult<Unit> {

    data class Transaction(
        val id: String,
        val isUnread: Boolean
    )

    data class Param(
        val transactions: List<Transaction>
    ) {
        companion object {
            /**
             * Inverts the flag: isRead = true gives isUnread = false.
             */
            fun from(transactionId: String, isRead: Boolean) =
                Param(listOf(Transaction(transactionId, isRead.not())))
        }
    }

    override suspend operator fun invoke(param: Param): UsecaseResult<Unit> = try {
        // Lookups run one by one. If no id is stored, updated is empty, nothing is written, and
        // Success is still returned.
        val updated = param.transactions.mapNotNull { update ->
            repository.getTransaction(update.id)?.copy(isUnread = update.isUnread)
        }
        if (updated.isNotEmpty()) {
            repository.updateTransactions(updated)
        }
        UsecaseResult.Success(Unit)
    } catch (throwable: Throwable) {
        UsecaseResult.Failure(errorRepository.getFailureCause(throwable))
    }
}
