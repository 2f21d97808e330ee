/*
 * Declares syncRefreshed, whose two list arguments default to empty, and a suspending
 * awaitTransactionWorker for callers that must wait on the implementation.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.workmanager

/**
 * Starts the workers that bring refreshed financial data into the local database.
 */
interface SyncController {
    fun syncRefreshed(
        isSyncFromStale: Boolean,
        newDataGroups: List<Long> = emptyList(),
        newDeletedAccounts: List<String> = emptyList(),
        hasTransactions: Boolean,
    )

    suspend fun awaitTransactionWorker()
}
