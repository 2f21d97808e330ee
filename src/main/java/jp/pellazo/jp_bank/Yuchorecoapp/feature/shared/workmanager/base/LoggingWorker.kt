package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.workmanager.base

import android.content.Context
import androidx.annotation.VisibleForTesting
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import timber.log.Timber

/**
 * Abstract [CoroutineWorker] for literally any kind of business logic, but the business logic **must be executed
 * inside the [executeWork] function**!
 *
 * Also supplies logging features for improved debugging.
 */
abstract class LoggingWorker(
    appContext: Context,
    params: WorkerParameters,
    private val retryConfig: RetryConfig = RetryConfig.DefaultRetry,
) : CoroutineWorker(appContext, params) {
    /**
     * Every run is logged on entry and its result logged on exit, whether executeWork returns
     * normally or throws.
     */
    override suspend fun doWork(): ListenableWorker.Result {
        val result = try {
            Timber.i("Running Worker ${this::class.java.simpleName}")
            executeWork()
        } catch (e: Exception) {
            // An exception thrown from executeWork is turned into a Result here rather than
            // escaping the worker, so the retry limit in RetryConfig decides between retry and
            // failure.
            convertToResult(e)
        }

        logResult(result)
        return result
    }

    abstract suspend fun executeWork(): ListenableWorker.Result

    open suspend fun convertToResult(e: Exception): ListenableWorker.Result {
        // runAttemptCount starts at 0 and counts earlier runs, so with DefaultRetry (5) runs 0 to
        // 4 ask for a retry and the sixth run's exception becomes a failure.
        if (runAttemptCount < retryConfig.runAttemptCount) return ListenableWorker.Result.retry()
        return ListenableWorker.Result.failure(doOnFailure(e))
    }

    /**
     * The returned Data becomes the output of the failed work; the default is empty output.
     */
    @VisibleForTesting
    open suspend fun doOnFailure(e: Exception): Data {
        return workDataOf()
    }

    private fun logResult(jobResult: ListenableWorker.Result) {
        when (jobResult) {
            is ListenableWorker.Result.Failure -> Timber.w("Worker ${this::class.java.simpleName}: Failure")
            is ListenableWorker.Result.Retry -> Timber.w("Worker ${this::class.java.simpleName}: Retry")
            is ListenableWorker.Result.Success -> Timber.i("Worker ${this::class.java.simpleName}: Success")
        }
    }
}
