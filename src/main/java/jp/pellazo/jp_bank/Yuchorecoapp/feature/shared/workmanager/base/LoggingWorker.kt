/*
 * Provides a base CoroutineWorker that runs a subclass's executeWork, turns a thrown exception
 * into a retry or a failure according to a RetryConfig, and logs the outcome. It also adds
 * WorkManager extensions keyed by the worker's class name. queueOneTime enqueues unique work under
 * that name, and listen, cancel, awaitWorkerForNow and isWorking look the work up by the same
 * name. The LiveData helpers post their observer to the main looper and remove it once they have
 * an answer.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.workmanager.base

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.concurrent.futures.await
import androidx.work.await
import androidx.work.workDataOf
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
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
     * The result of executeWork is returned unchanged. Only a thrown Exception goes through
     * convertToResult, and both paths are logged.
     */
    override suspend fun doWork(): ListenableWorker.Result {
        val result = try {
            Timber.i("Running Worker ${this::class.java.simpleName}")
            executeWork()
        } catch (e: Exception) {
            convertToResult(e)
        }

        logResult(result)
        return result
    }

    abstract suspend fun executeWork(): ListenableWorker.Result

    open suspend fun convertToResult(e: Exception): ListenableWorker.Result {
        // runAttemptCount starts at 0, so with DefaultRetry (5), attempts 0 to 4 retry and an
        // exception on attempt 5 fails, six runs in all. With NoRetry, 0 < 0 is false, so the
        // first exception fails.
        if (runAttemptCount < retryConfig.runAttemptCount) return ListenableWorker.Result.retry()
        return ListenableWorker.Result.failure(doOnFailure(e))
    }

    /**
     * Subclasses override this to attach output Data to a final failure, which observers can read
     * through WorkInfo. The default attaches an empty Data.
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

const val DEFAULT_RETRY_COUNT = 5

inline fun <reified T : ListenableWorker> WorkManager.queueOneTime(
    workPolicy: ExistingWorkPolicy = ExistingWorkPolicy.REPLACE,
    backoffPolicy: BackoffPolicy = BackoffPolicy.LINEAR,
    backoffDelay: Long = 10000,
    timeUnit: TimeUnit = TimeUnit.MILLISECONDS,
    inputData: Data = Data.EMPTY,
    constraints: Constraints? = Constraints.Builder()
        .setRequiredNetworkType(NetworkType.CONNECTED).build()
) {
    // The class name is the unique work name, so there is at most one chain per worker class, and
    // the other helpers can find it without a handle.
    val tag = T::class.java.name
    val request = OneTimeWorkRequest.Builder(T::class.java).apply {
        setBackoffCriteria(backoffPolicy, backoffDelay, timeUnit)
        setInputData(inputData)
        // Passing null sets no constraints at all. The default requires a connected network.
        constraints?.let { setConstraints(it) }
    }.build()
    enqueueUniqueWork(tag, workPolicy, request)
}

inline fun <reified T : ListenableWorker> WorkManager.listen(
    lifecycleOwner: LifecycleOwner,
    crossinline action: (List<WorkInfo>) -> Unit
) {
    // The observer is bound to lifecycleOwner and receives the full list on every change.
    getWorkInfosForUniqueWorkLiveData(T::class.java.name)
        .observe(lifecycleOwner, Observer { workInfo ->
            action(workInfo)
        })
}

inline fun <reified T : ListenableWorker> WorkManager.cancel(
    lifecycleOwner: LifecycleOwner
) {

    // Runs in the owner's lifecycleScope, so this returns before cancellation finishes, and the
    // block is cancelled if that scope ends first.
    lifecycleOwner.lifecycleScope.launch {
        Timber.d("before works: ${getWorkInfosForUniqueWork(T::class.java.name).await()}")
        val result = cancelUniqueWork(T::class.java.name).result.await()
        Timber.d("cancel result: $result")
        // pruneWork deletes eligible finished work records across all of WorkManager, not only
        // this worker's.
        val pruningResult = pruneWork().result.await()
        Timber.d("pruneWork result: $pruningResult")
        Timber.d("after works: ${getWorkInfosForUniqueWork(T::class.java.name).await()}")
    }
}

inline fun <reified T : ListenableWorker> WorkManager.withLastWorkInfo(
    crossinline action: (List<WorkInfo>?) -> Unit
) {
    // WorkManager tags every request with its worker class name
    val workInfoLiveData = getWorkInfosByTagLiveData(T::class.java.name)
    // observeForever must be called on the main thread. Because of that, action runs later, once,
    // with the first (possibly null) list, after which the observer removes itself.
    Handler(Looper.getMainLooper()).post {
        workInfoLiveData.observeForever(object : Observer<List<WorkInfo>?> {
            override fun onChanged(workInfo: List<WorkInfo>?) {
                action(workInfo)
                workInfoLiveData.removeObserver(this)
            }
        })
    }
}

suspend inline fun <reified T : ListenableWorker> WorkManager.awaitWorkerForNow() {
    suspendCancellableCoroutine<Unit> { continuation ->
        val workInfoLiveData = getWorkInfosForUniqueWorkLiveData(T::class.java.name)
        Handler(Looper.getMainLooper()).post {
            workInfoLiveData.observeForever(object : Observer<List<WorkInfo>> {
                override fun onChanged(workInfo: List<WorkInfo>) {
                    // An empty list satisfies all, so work that was never queued or has been
                    // pruned resumes the caller at once. Otherwise the observer stays until every
                    // entry is finished.
                    if (workInfo.all { it.state.isFinished }) {
                        continuation.resume(Unit)
                        workInfoLiveData.removeObserver(this)
                    }
                }
            })
        }
    }
}

suspend inline fun <reified T : ListenableWorker> WorkManager.isWorking(): Boolean {
    return suspendCancellableCoroutine { continuation ->
        val workInfoLiveData = getWorkInfosForUniqueWorkLiveData(T::class.java.name)
        Handler(Looper.getMainLooper()).post {
            workInfoLiveData.observeForever(object : Observer<List<WorkInfo>> {
                override fun onChanged(workInfo: List<WorkInfo>) {
                    // Answers from the first emission only: true if any entry is unfinished, and
                    // false for an empty list.
                    continuation.resume(
                        workInfo.any { !it.state.isFinished }
                    )
                    workInfoLiveData.removeObserver(this)
                }
            })
        }
    }
}
