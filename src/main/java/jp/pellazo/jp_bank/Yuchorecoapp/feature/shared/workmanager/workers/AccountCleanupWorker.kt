/*
 * Deletes stored financial data for a list of account IDs in the background through WorkManager.
 * queue packs the IDs into the work's input Data as a String array under ACCOUNTS and enqueues
 * them as unique work named after this class. When the work runs, executeWork reads the array back
 * and passes it to DeleteFinancialData on the IO dispatcher. A thrown exception becomes output
 * Data that holds its message under ERROR.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.workmanager.workers

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.BackoffPolicy
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.util.concurrent.TimeUnit
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.AppDispatchers
import jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata.DeleteFinancialData
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.workmanager.base.LoggingWorker
import kotlinx.coroutines.withContext

/**
 * specific worker that is responsible to delete the financial data of
 * the given list of accounts
 */
@HiltWorker
class AccountCleanupWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val deleteFinancialData: DeleteFinancialData,
    private val dispatchers: AppDispatchers,
) : LoggingWorker(
    appContext = context,
    params = params
) {
    override suspend fun executeWork(): Result {
        return withContext(dispatchers.io) {
            val accounts = inputData.accounts

            deleteFinancialData(accounts)

            Result.success()
        }
    }

    override suspend fun doOnFailure(e: Exception): Data {
        return workDataOf(
            AccountCleanupWorkerOutputData.ERROR to e.message
        )
    }

    companion object {
        object AccountCleanupWorkerInputData {
            const val ACCOUNTS = ":account_cleanup:in:accounts"
        }

        object AccountCleanupWorkerOutputData {
            const val ERROR = ":account_cleanup:out:error"
        }

        /**
         * Reads the IDs back from input. A missing key gives an empty list rather than null, so
         * executeWork always passes a list. For example, queue with ["a", "b"] reads back as ["a",
         * "b"].
         */
        private val Data.accounts: List<String>
            get() = getStringArray(AccountCleanupWorkerInputData.ACCOUNTS)?.asList() ?: emptyList()

        fun queue(
            workManager: WorkManager,
            accountsToRemove: List<String>
        ) {
            // Under APPEND_OR_REPLACE, a request queued while an earlier cleanup of the same name
            // is pending or running is appended after it, so cleanups run one at a time in order.
            // If the earlier one failed or was cancelled, the chain is replaced instead.
            val policy = ExistingWorkPolicy.APPEND_OR_REPLACE
            val name = AccountCleanupWorker::class.java.name

            val data = workDataOf(
                AccountCleanupWorkerInputData.ACCOUNTS to accountsToRemove.toTypedArray()
            )

            // If a retry is requested, linear backoff waits 10 s, then 20 s, then 30 s, and so on.
            val backoffPolicy = BackoffPolicy.LINEAR
            val backoffDelay = 10000L
            val timeUnit = TimeUnit.MILLISECONDS

            val workRequest = OneTimeWorkRequestBuilder<AccountCleanupWorker>()
                .setBackoffCriteria(
                    backoffPolicy,
                    backoffDelay,
                    timeUnit
                )
                .setInputData(data)
                .build()

            workManager.enqueueUniqueWork(name, policy, workRequest)
        }
    }
}
