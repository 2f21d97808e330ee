/*
 * Forwards WorkManager state changes to two callbacks: first the newest refresh found in any work
 * item's progress or output, then a generic error if any output holds the refresh error key, then
 * the last API error found in the outputs.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.workmanager.workers

import androidx.lifecycle.Observer
import androidx.work.WorkInfo

import jp.pellazo.jp_bank.Yuchorecoapp.model.error.GenericError
import jp.pellazo.jp_bank.Yuchorecoapp.model.refreshes.Refresh
import jp.pellazo.jp_bank.Yuchorecoapp.model.result.UsecaseResult

class RefreshesWorkerObserver(
    private val onRefresh: (Refresh) -> Unit,
    private val onError: (UsecaseResult.Failure.Cause) -> Unit,
) : Observer<List<WorkInfo>> {

    override fun onChanged(workInfo: List<WorkInfo>) {
        // Each item adds its progress and then its output, so findLast prefers later items and,
        // within one item, output over progress.
        val refresh: Refresh? = workInfo.flatMap {
            listOf(it.progress, it.outputData)
        }.findLast { RefreshesWorker.getRefresh(it) != null }?.let { RefreshesWorker.getRefresh(it) }

        if (refresh != null) {
            onRefresh(refresh)
        }

        val hasError = workInfo.mapNotNull {
            it.outputData.getString(":refresh:error")
        }.isNotEmpty()

        if (hasError) {
            onError(GenericError)
        }

        // This check is separate from the one above, so a single change can call onError twice.
        val apiError = workInfo.mapNotNull {
            RefreshesWorker.getApiError(it.outputData)
        }.lastOrNull()

        if (apiError != null) {
            onError(apiError)
        }
    }
}
