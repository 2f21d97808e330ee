package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.workmanager.workers

import android.content.Context
import android.os.Handler
import android.os.Looper

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf

import androidx.hilt.work.HiltWorker
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import java.util.concurrent.TimeUnit

import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.AppDispatchers
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.SyncTransactions
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.workmanager.base.AwaitWorkerForNowRunnable
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.workmanager.base.LoggingWorker

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

@HiltWorker
class TransactionsWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParams: WorkerParameters,
    private val syncTransactions: SyncTransactions,
    private val dispatchers: AppDispatchers,
) : LoggingWorker(context, workerParams) {

    override suspend fun executeWork(): Result = withContext(dispatchers.io) {

        syncTransactions(
            SyncTransactions.Param(
                hasTransactions = getHasTransaction(inputData),
            ),
        )

        return@withContext Result.success()
    }

    override suspend fun doOnFailure(exception: Exception): Data = workDataOf(

        TransactionsWorkerOutputData.ERROR to exception.message
    )

    companion object {

        // A missing flag reads as false.
        private fun getHasTransaction(data: Data): Boolean =
            data.getBoolean(TransactionsWorkerInputData.HAS_TRANSACTION, false)

        fun queue(workManager: WorkManager, hasTransaction: Boolean) {

            // APPEND_OR_REPLACE queues each sync after the pending one, and starts a new chain if
            // the previous one failed or was cancelled.
            val existingWorkPolicy = ExistingWorkPolicy.APPEND_OR_REPLACE
            val inputData = workDataOf(

                TransactionsWorkerInputData.HAS_TRANSACTION to hasTransaction,
            )
            // Linear backoff starting at 10000 ms gives retries after about 10 s, 20 s, 30 s and
            // so on.
            val backoffPolicy = BackoffPolicy.LINEAR
            val backoffDelayDuration = TimeUnit.MILLISECONDS
            val constraints =
                Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

            workManager.enqueueUniqueWork(

                TransactionsWorker::class.java.name,
                existingWorkPolicy,
                OneTimeWorkRequestBuilder<TransactionsWorker>()

                    .setBackoffCriteria(
                        backoffPolicy,
                        10000L,
                        backoffDelayDuration,
                    )

                    .setInputData(inputData)

                    .apply { if (constraints != null) setConstraints(constraints) }
                    .build(),
            )
        }

        // Suspends until the queued unique work has been observed on the main thread.
        suspend fun await(workManager: WorkManager) = suspendCancellableCoroutine<Unit> {
            // LiveData must be observed on the main thread, so the observer is posted to the main
            // looper rather than attached from the calling coroutine's thread.
            Handler(Looper.getMainLooper()).post(
                AwaitWorkerForNowRunnable(
                    workManager.getWorkInfosForUniqueWorkLiveData(
                        TransactionsWorker::class.java.name,
                    ),
                    it,
                ),
            )
        }

        // Keys carry a worker-specific prefix so they cannot collide with other workers' data when
        // outputs are read together.
        object TransactionsWorkerInputData {
            const val HAS_TRANSACTION = ":transactions:in:has_transaction"
        }

        object TransactionsWorkerOutputData {
            const val ERROR = ":transactions:out:error"
        }
    }
}
