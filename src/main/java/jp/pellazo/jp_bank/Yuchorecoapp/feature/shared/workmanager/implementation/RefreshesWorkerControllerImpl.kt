/*
 * Adapts RefreshesWorker's companion helpers to the RefreshesWorkerController interface, passing
 * the injected WorkManager on every call. Queueing packs the three refresh options into a
 * RefreshesWorker.Config. Observation and cancellation are tied to a LifecycleOwner. The
 * callback-based config lookup becomes a suspend function.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.workmanager.implementation

import androidx.lifecycle.LifecycleOwner
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import javax.inject.Inject
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.workmanager.RefreshesWorkerController
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.workmanager.workers.RefreshesWorker
import jp.pellazo.jp_bank.Yuchorecoapp.model.refreshes.Refresh
import jp.pellazo.jp_bank.Yuchorecoapp.model.result.UsecaseResult
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class RefreshesWorkerControllerImpl @Inject constructor(
    private val workManager: WorkManager
) : RefreshesWorkerController {

    override fun queueRefreshWorker(
        isFullRefresh: Boolean,
        alreadyProcessedAccounts: List<Long>,
        onlyPoll: Boolean,
        workPolicy: ExistingWorkPolicy
    ) {
        // workPolicy is an ExistingWorkPolicy, which WorkManager applies only to unique work, such
        // as KEEP leaving a queued refresh in place or REPLACE cancelling it.
        RefreshesWorker.queue(
            workManager, RefreshesWorker.Config(isFullRefresh, alreadyProcessedAccounts, onlyPoll),
            workPolicy
        )
    }

    override fun observeRefreshWorker(
        lifecycleOwner: LifecycleOwner,
        onRefresh: (Refresh) -> Unit,
        onError: (UsecaseResult.Failure.Cause) -> Unit
    ) {
        // Results go to onRefresh. Failures reach onError as a UsecaseResult cause rather than as
        // a thrown exception.
        RefreshesWorker.listen(
            workManager, lifecycleOwner, onRefresh, onError
        )
    }

    override fun cancel(lifecycleOwner: LifecycleOwner) {
        RefreshesWorker.cancel(workManager, lifecycleOwner)
    }

    override suspend fun getCurrentRefreshConfig(): RefreshesWorker.Config =
        suspendCoroutine {
            RefreshesWorker.getCurrentRefreshConfig(workManager) { config ->
                it.resume(config)
            }
        }

    override suspend fun isRefreshWorking(): Boolean = RefreshesWorker.isWorking(
        workManager
    )
}
