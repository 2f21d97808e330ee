/*
 * Applies an edit from Param to a manual transaction and keeps its repeat record and synced
 * transaction in step. invoke resolves the category id, then lets toggleRepeat keep, create or
 * remove the repeat. It then writes the edited transaction in one batch with any transactions
 * unlinked from a removed repeat, updates a kept repeat and the synced copy, and emits a sync
 * event for the account. Any Throwable is turned into a UsecaseResult.Failure through
 * errorRepository.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata

import java.time.ZonedDateTime
import java.util.UUID

import javax.inject.Inject

import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.zonedDataTimeNow
import jp.pellazo.jp_bank.Yuchorecoapp.data.ErrorRepository
import jp.pellazo.jp_bank.Yuchorecoapp.data.EventRepository
import jp.pellazo.jp_bank.Yuchorecoapp.data.FinancialDataRepository
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.ManualTransaction
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.ManualTransactionRepeat
import jp.pellazo.jp_bank.Yuchorecoapp.model.result.UsecaseResult

import kotlinx.coroutines.flow.firstOrNull

class UpdateManualTransaction @Inject constructor(
    private val repository: FinancialDataRepository,
    private val errorRepository: ErrorRepository,
    private val eventRepository: EventRepository
) : suspend (UpdateManualTransaction.Param) -> UsecaseResult<Unit> {
    override suspend operator fun invoke(param: Param): UsecaseResult<Unit> {
        return try {
            val categories = repository.getCategories().firstOrNull()
            // If the categories flow emits nothing, or no category has a matching mtEntityKey,
            // categoryId falls back to an empty string, and that is what gets stored.
            val categoryId = categories?.find { it.mtEntityKey == param.categoryEntityKey }?.id ?: ""
            // When no manual transaction has this id, the copy below is skipped. The repeat toggle
            // and the synced-transaction update still run.
            val oldTransaction = repository.getManualTransaction(param.id)
            val updateManualTransactions: MutableList<ManualTransaction> = mutableListOf()

            val oldRepeat = oldTransaction?.repeatId?.let { repository.getManualTransactionRepeat(it) }
            // The first value is the repeatId to store on the edited transaction. The second holds
            // transactions whose repeatId was cleared because their repeat was deleted.
            val (newRepeatId, modifiedManualTransactions) = toggleRepeat(param, categoryId, oldRepeat)
            updateManualTransactions.addAll(modifiedManualTransactions)

            oldTransaction?.copy(
                date = param.date,
                amount = param.amount,
                description = param.description,
                categoryId = categoryId,
                repeatId = newRepeatId
            )?.let { updateManualTransactions.add(it) }
            // Unlinked transactions and the edited one are written in a single call. Both have
            // repeatId null when the repeat was removed.
            repository.updateManualTransactions(updateManualTransactions)

            // This is true only when an existing repeat was kept. A repeat newly made by
            // createRepeat already holds the param values, and a removed one has been deleted.
            if (newRepeatId != null && oldRepeat != null) {
                val updateRepeatTransaction = oldRepeat.copy(
                    date = param.date,
                    amount = param.amount,
                    description = param.description,
                    categoryId = categoryId
                )
                repository.updateManualTransactionRepeat(listOf(updateRepeatTransaction))
            }

            // The synced transaction is looked up by the same id as the manual one and only
            // updated if it exists. Its repeatId is left untouched.
            val oldSyncedTransaction = repository.getTransaction(param.id)
            oldSyncedTransaction?.copy(
                date = param.date,
                amount = param.amount,
                description = param.description,
                categoryId = categoryId
            )?.let { repository.updateTransactions(listOf(it)) }

            // This runs only after every write above succeeded, since any throw jumps to the
            // catch.
            eventRepository.emitSyncAccountsEvent(listOf(param.accountId))
            UsecaseResult.Success(Unit)
        } catch (t: Throwable) {
            UsecaseResult.Failure(errorRepository.getFailureCause(t))
        }
    }

    /**
     * Covers four cases. Repeat wanted and present keeps its id. Wanted and absent creates one.
     * Unwanted and absent returns null. Unwanted and present deletes it and returns every manual
     * transaction that pointed at it, with repeatId cleared, for the caller to persist.
     */
    private suspend fun toggleRepeat(
        param: Param,
        categoryId: String,
        oldRepeat: ManualTransactionRepeat?
    ): Pair<String?, List<ManualTransaction>> {
        val updatedTransactions: MutableList<ManualTransaction> = mutableListOf()
        return if (param.shouldRepeat) {
            if (oldRepeat != null) {
                Pair(oldRepeat.repeatId, updatedTransactions)
            } else {
                val newRepeatId = createRepeat(param, categoryId)
                Pair(newRepeatId, updatedTransactions)
            }
        } else {
            if (oldRepeat == null) {
                Pair(null, updatedTransactions)
            } else {
                // The repeat row is deleted here, but the unlinked transactions are not written
                // until invoke's batch update.
                repository.deleteManualTransactionRepeat(listOf(oldRepeat.repeatId))
                val allTransactions = repository.getManualTransactions().firstOrNull() ?: emptyList()
                updatedTransactions.addAll(allTransactions.filter { it.repeatId == oldRepeat.repeatId }
                    .map { it.copy(repeatId = null) })
                Pair(null, updatedTransactions)
            }
        }
    }

    /**
     * Inserts a repeat seeded from param under a fresh random UUID and returns that id. createdAt
     * and updatedAt share one timestamp.
     */
    private suspend fun createRepeat(param: Param, categoryId: String): String {
        val repeatId = UUID.randomUUID().toString()
        val currentDate = zonedDataTimeNow()
        val mtRepeat = ManualTransactionRepeat(
            repeatId = repeatId,
            accountId = param.accountId,
            date = param.date,
            amount = param.amount,
            description = param.description,
            categoryId = categoryId,
            createdAt = currentDate,
            updatedAt = currentDate
        )
        repository.insertManualTransactionRepeat(listOf(mtRepeat))
        return repeatId
    }

    data class Param(
        val id: String,
        val accountId: String,
        val categoryEntityKey: String,
        val date: ZonedDateTime,
        val amount: Double,
        val description: String,
        val shouldRepeat: Boolean
    )
}
