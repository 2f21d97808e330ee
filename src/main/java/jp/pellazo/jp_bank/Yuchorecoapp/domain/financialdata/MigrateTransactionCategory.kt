/*
 * Backfills a category id on stored transactions, manual transactions and manual repeat rules that
 * have none. It syncs categories first, then reads one snapshot from each repository flow. Records
 * with an empty category id are copied to carry the id of the category whose mtEntityKey is
 * "uncategorized". Each batch is written back only when it is non-empty. Any throwable along the
 * way is turned by errorRepository into an error code and returned as a failure instead of
 * propagating.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata

import javax.inject.Inject
import jp.pellazo.jp_bank.Yuchorecoapp.data.ErrorRepository
import jp.pellazo.jp_bank.Yuchorecoapp.data.FinancialDataRepository
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Category
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.ManualTransaction
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.ManualTransactionRepeat
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Transaction
import jp.pellazo.jp_bank.Yuchorecoapp.model.result.UsecaseResult
import kotlinx.coroutines.flow.firstOrNull

class MigrateTransactionCategory @Inject constructor(
    private val repository: FinancialDataRepository,
    private val errorRepository: ErrorRepository,
) : suspend () -> UsecaseResult<Unit> {
    // Assigns the "uncategorized" category to every record whose category id is empty.
    override suspend operator fun invoke(): UsecaseResult<Unit> {
        return try {
            // Runs before the category read so that the lookup below sees the result of the sync.
            repository.syncCategories()
            // firstOrNull takes only the first emission, and a flow that completes without
            // emitting yields an empty list here instead of null.
            val categories = repository.getCategories().firstOrNull() ?: emptyList()
            val uncategorizedId =
                categories.firstOrNull { category -> category.mtEntityKey == "uncategorized" }?.id
                    ?: ""
            val transactions = repository.getTransactions().firstOrNull() ?: emptyList()
            val uncategorizedTransactions = transactions.filter { transaction ->
                transaction.categoryId.isEmpty()
            }.map { transaction ->
                transaction.copy(categoryId = uncategorizedId)
            }
            // Skips the write when nothing matched, so a fully categorized set causes no update
            // call for this type.
            if (uncategorizedTransactions.isNotEmpty()) {
                repository.updateTransactions(uncategorizedTransactions)
            }
            val manualTransactions = repository.getManualTransactions().firstOrNull() ?: emptyList()
            val uncategorizedManualTransactions = manualTransactions.filter { transaction ->
                transaction.categoryId.isEmpty()
            }.map { transaction ->
                transaction.copy(categoryId = uncategorizedId)
            }
            if (uncategorizedManualTransactions.isNotEmpty()) {
                repository.updateManualTransactions(uncategorizedManualTransactions)
            }
            val manualTransactionRepeats =
                repository.getManualTransactionRepeats().firstOrNull() ?: emptyList()
            val uncategorizedRepeats = manualTransactionRepeats.filter { repeat ->
                repeat.categoryId.isEmpty()
            }.map { repeat -> repeat.copy(categoryId = uncategorizedId) }
            if (uncategorizedRepeats.isNotEmpty()) {
                repository.updateManualTransactionRepeat(uncategorizedRepeats)
            }
            UsecaseResult.Success(Unit)
        } catch (e: Throwable) {
            // The exception is replaced by the code from errorRepository, so callers only ever see
            // a UsecaseResult.Failure, never the thrown error.
            val errorCode = errorRepository.getFailureCause(e)
            UsecaseResult.Failure(errorCode)
        }
    }
}
