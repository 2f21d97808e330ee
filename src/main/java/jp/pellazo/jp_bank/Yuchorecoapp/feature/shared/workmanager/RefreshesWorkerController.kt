/*
 * Declares how the refresh background worker is queued, observed through lifecycle-bound
 * callbacks, cancelled, and queried for its current configuration and running state.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.workmanager

import androidx.lifecycle.LifecycleOwner
import androidx.work.ExistingWorkPolicy
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.workmanager.workers.RefreshesWorker
import jp.pellazo.jp_bank.Yuchorecoapp.model.refreshes.Refresh
import jp.pellazo.jp_bank.Yuchorecoapp.model.result.UsecaseResult

interface RefreshesWorkerController {
    /**
     * By default this asks for a full refresh, with an empty alreadyProcessedAccounts list, not
     * poll-only, and replaces any refresh work already queued.
     */
    fun queueRefreshWorker(
        isFullRefresh: Boolean = true,
        alreadyProcessedAccounts: List<Long> = emptyList(),
        onlyPoll: Boolean = false,
        workPolicy: ExistingWorkPolicy = ExistingWorkPolicy.REPLACE,
    )

    fun observeRefreshWorker(
        lifecycleOwner: LifecycleOwner,
        onRefresh: (Refresh) -> Unit,
        onError: (UsecaseResult.Failure.Cause) -> Unit,
    )

    fun cancel(lifecycleOwner: LifecycleOwner)

    suspend fun getCurrentRefreshConfig(): RefreshesWorker.Config

    suspend fun isRefreshWorking(): Boolean
}
