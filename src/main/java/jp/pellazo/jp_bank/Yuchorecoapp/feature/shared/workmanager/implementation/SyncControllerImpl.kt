/*
 * Decides which follow-up workers to queue, based on what a refresh produced. A stale sync or any
 * new data group queues AccountsPositionsWorker and then TransactionsWorker. Any deleted account
 * queues AccountCleanupWorker. Both branches can run in one call. awaitTransactionWorker lets a
 * caller suspend on the transactions work.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.workmanager.implementation

import androidx.work.WorkManager
import javax.inject.Inject
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.workmanager.SyncController
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.workmanager.workers.AccountCleanupWorker
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.workmanager.workers.AccountsPositionsWorker
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.workmanager.workers.TransactionsWorker
import timber.log.Timber

class SyncControllerImpl @Inject constructor(private val workManager: WorkManager) :
    SyncController {
    override fun syncRefreshed(
        isSyncFromStale: Boolean,
        newDataGroups: List<Long>,
        newDeletedAccounts: List<String>,
        hasTransaction: Boolean
    ) {
        // For example, isSyncFromStale=false and newDataGroups=[3] queue the positions and
        // transactions work for group 3. If the flag is false and both lists are empty, nothing is
        // queued and hasTransaction has no effect.
        if (isSyncFromStale || newDataGroups.isNotEmpty()) {
            Timber.i("Starting AccountsPositionsWorker ${if (isSyncFromStale) "to sync from a stale state" else "for syncing $newDataGroups"}")
            AccountsPositionsWorker.queue(workManager, newDataGroups, isSyncFromStale)
            Timber.i("Starting TransactionWorker")
            TransactionsWorker.queue(workManager, hasTransaction)
        }
        // This branch is independent of the one above, so deleted accounts are cleaned up even
        // when no positions sync is started.
        if (newDeletedAccounts.isNotEmpty()) {
            Timber.i("Starting AccountCleanupWorker for $newDeletedAccounts")
            AccountCleanupWorker.queue(workManager, newDeletedAccounts)
        }
    }

    override suspend fun awaitTransactionWorker() {
        TransactionsWorker.await(workManager)
    }
}
