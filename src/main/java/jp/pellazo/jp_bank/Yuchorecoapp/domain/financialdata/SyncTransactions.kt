/*
 * Exposes the repository's transaction sync as a suspend function that callers invoke with a
 * Param.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata

import javax.inject.Inject

import jp.pellazo.jp_bank.Yuchorecoapp.data.FinancialDataRepository

class SyncTransactions @Inject constructor(
    private val repository: FinancialDataRepository
) : suspend (SyncTransactions.Param) -> Unit {
    /**
     * The single flag is forwarded unchanged as the repository's shouldUnread argument, so the
     * caller decides it on every sync.
     */
    data class Param(
        val shouldUnreadTransaction: Boolean
    )

    /**
     * Failures are swallowed here; the cursor is always null for this sync.
     */
    override suspend operator fun invoke(param: Param) {
        runCatching {
            repository.syncTransactions(
                cursor = null,
                shouldUnread = param.shouldUnreadTransaction
            )
        }
    }
}
