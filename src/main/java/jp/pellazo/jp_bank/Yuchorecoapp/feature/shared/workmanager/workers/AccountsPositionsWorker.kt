/*
 * Syncs account positions for a set of account group IDs in the background through WorkManager.
 * queue stores the group IDs as a long array, plus a stale-sync flag, in the work's input Data. It
 * enqueues them as unique work named after this class that may start only on a connected network.
 * executeWork reads both values back on the IO dispatcher, wraps them in
 * SyncAccountsPositions.Param and invokes SyncAccountsPositions. A thrown exception becomes output
 * Data that holds its message under ERROR.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.workmanager.workers

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.util.concurrent.TimeUnit
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.AppDispatchers
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.SyncAccountsPositions
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.workmanager.base.LoggingWorker
import kotlinx.coroutines.withContext
import timber.log.Timber

@HiltWorker
class AccountsPositionsWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val syncAccountsPositions: SyncAccountsPositions,
    private val dispatchers: AppDispatchers,
) : LoggingWorker(
    appContext = context,
    params = params
) {
    override suspend fun executeWork(): Result {
        return withContext(dispatchers.io) {
            Timber.d("Delete accounts: ${inputData.accountGroups}")

            val param = SyncAccountsPositions.Param(
                inputData.isSyncFromStale,
                inputData.accountGroups
            )

            syncAccountsPositions(param)

            Result.success()
        }
    }

    override suspend fun doOnFailure(e: Exception): Data {
        return workDataOf(
            AccountsPositionsWorkerOutputData.ERROR to e.message
        )
    }

    companion object {
        object AccountsPositionsWorkerInputData {
            const val GROUPS = ":accounts_positions:in:groups"
            const val IS_SYNC_FROM_STALE = ":accounts_positions:in:is_sync_from_stale"
        }

        object AccountsPositionsWorkerOutputData {
            const val ERROR = ":accounts_positions:out:error"
        }

        /**
         * A missing GROUPS key decodes to an empty list, not null. For example, queue with [3, 7]
         * stores longArrayOf(3, 7) and reads back [3, 7].
         */
        private val Data.accountGroups: List<Long>
            get() = getLongArray(AccountsPositionsWorkerInputData.GROUPS)?.asList() ?: emptyList()

        /**
         * When the key is absent this is false, so a request built without the flag runs as a
         * non-stale sync.
         */
        private val Data.isSyncFromStale: Boolean
            get() = getBoolean(AccountsPositionsWorkerInputData.IS_SYNC_FROM_STALE, false)

        fun queue(
            workManager: WorkManager,
            groupsToSync: List<Long>,
            isSyncFromStale: Boolean,
        ) {
            // Every call uses the same name, so position syncs form one sequential chain. A new
            // request waits behind a pending or running one, and it replaces the chain only if the
            // previous work failed or was cancelled.
            val policy = ExistingWorkPolicy.APPEND_OR_REPLACE
            val name = AccountsPositionsWorker::class.java.name

            val data = workDataOf(
                AccountsPositionsWorkerInputData.GROUPS to groupsToSync.toLongArray(),
                AccountsPositionsWorkerInputData.IS_SYNC_FROM_STALE to isSyncFromStale
            )

            val backoffPolicy = BackoffPolicy.LINEAR
            val backoffDelay = 10000L
            val timeUnit = TimeUnit.MILLISECONDS

            // The request stays enqueued and does not start until a network connection is
            // available. The CONNECTED network type accepts any connection, metered or not.
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            val workRequest = OneTimeWorkRequestBuilder<AccountsPositionsWorker>()
                .setBackoffCriteria(
                    backoffPolicy,
                    backoffDelay,
                    timeUnit
                )
                .setInputData(data)
                .also {
                    constraints?.let { constraints -> it.setConstraints(constraints) }
                }
                .build()

            workManager.enqueueUniqueWork(name, policy, workRequest)
        }
    }
}
