/*
 * Records a transaction the user enters by hand for one account. It finds the category id from the
 * given category key, saves an optional monthly repeat rule, then writes the manual transaction
 * rows and a matching Transaction row for each one. Last, it emits a sync event for that account.
 * The repeat rule is inserted first so that its id can be attached to a transaction. Any Throwable
 * raised along the way becomes a Failure through the error repository.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata

import java.time.ZonedDateTime
import java.util.UUID

import javax.inject.Inject

import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.withDayOfMonthOrMax
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.zonedDataTimeNow
import jp.pellazo.jp_bank.Yuchorecoapp.data.ErrorRepository
import jp.pellazo.jp_bank.Yuchorecoapp.data.EventRepository
import jp.pellazo.jp_bank.Yuchorecoapp.data.FinancialDataRepository
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.ManualTransaction
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.ManualTransactionRepeat
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Transaction
import jp.pellazo.jp_bank.Yuchorecoapp.model.result.UsecaseResult

import kotlinx.coroutines.flow.firstOrNull

class CreateManualTransaction @Inject constructor(
    private val repository: FinancialDataRepository,
    private val errorRepository: ErrorRepository,
    private val eventRepository: EventRepository

) : suspend (CreateManualTransaction.Param) -> UsecaseResult<Unit> {
    data class Param(
        val accountId: String,
        val categoryEntityKey: String,
        val date: ZonedDateTime,
        val amount: Double,
        val description: String,
        val shouldRepeat: Boolean
    )

    override suspend fun invoke(param: Param): UsecaseResult<Unit> {
        return try {
            // Only the first emission of the category flow is read; if the flow emits nothing or
            // no category has the given key, the id falls back to an empty string.
            val categoryId =repository.getCategories().firstOrNull()?.find { it.mtEntityKey == param.categoryEntityKey }?.id ?: ""
            // When no repeat is requested, repeatId stays null and no repeat rule is written.
            val repeatId = if (param.shouldRepeat) insertRepeatTransaction(categoryId, param) else null
            insertTransaction(repeatId, categoryId, param)
            // This is reached only after both inserts succeed, so a failed insert never triggers a
            // sync.
            eventRepository.emitSyncAccountsEvent(listOf(param.accountId))
            UsecaseResult.Success(Unit)
        } catch (e:Throwable){
            UsecaseResult.Failure(errorRepository.getFailureCause(e))
        }
    }

    private suspend fun insertRepeatTransaction(categoryId: String, param: Param): String {
        // This random id is shared by the repeat rule and the newest generated transaction.
        val repeatId = UUID.randomUUID().toString()
        val now =zonedDataTimeNow()
        repository.insertManualTransactionRepeat(listOf(ManualTransactionRepeat(
            repeatId = repeatId,
            accountId = param.accountId,
            date = param.date,
            amount = param.amount,
            description = param.description,
            categoryId = categoryId,
            createdAt = now,
            updatedAt = now
        )))
        return repeatId
    }

    private suspend fun insertTransaction(repeatId: String?,categoryId: String, param: Param) {
        val transactions = mutableListOf<ManualTransaction>()
        // The start day is reapplied after each step because plusMonths(1) from 31 January lands
        // on the last day of February, and later months would otherwise keep the shorter day.
        val day = param.date.dayOfMonth
        if (param.shouldRepeat) {
            var date = param.date
            val now = zonedDataTimeNow()
            // One entry per month from the start date up to now, and at least the start entry; the
            // repeat id goes on the last one
            do {
                transactions.add(createManual(UUID.randomUUID().toString(), null, categoryId, param, date))
                date = date.plusMonths(1).withDayOfMonthOrMax(day)
            } while (date < now)
            // Arguments are evaluated left to right, so the index is taken before removeLast
            // shrinks the list, and the copy goes back into the last slot.
            transactions.add(Integer.max(0, transactions.lastIndex), transactions.removeLast().copy(repeatId = repeatId))
        } else {
            transactions.add(createManual(UUID.randomUUID().toString(), null, categoryId, param, param.date))
        }
        // The manual rows and their mirrored Transaction rows share the same ids.
        repository.insertManualTransactions(transactions)
        repository.insertTransactions(toTransaction(transactions))
    }

    private fun createManual(
        id: String,
        repeatId: String?,
        categoryId: String,
        param: Param,
        date: ZonedDateTime
    ): ManualTransaction {
        val now =zonedDataTimeNow()
        return ManualTransaction(
            id = id,
            repeatId = repeatId,
            accountId = param.accountId,
            date = date,
            amount = param.amount,
            description = param.description,
            categoryId = categoryId,
            createdAt = now,
            updatedAt = now
        )
    }

    /**
     * Every mirrored Transaction gets the fixed mtTransactionsId 999999 and is never marked as
     * unread.
     */
    private fun toTransaction(list: List<ManualTransaction>) = list.map {
        Transaction(
            id = it.id,
            mtTransactionsId = 999999L,
            accountId = it.accountId,
            date = it.date,
            amount = it.amount,
            description = it.description,
            categoryId = it.categoryId,
            createdAt = it.createdAt,
            updatedAt = it.updatedAt,
            isUnread = false
        )
    }
}
