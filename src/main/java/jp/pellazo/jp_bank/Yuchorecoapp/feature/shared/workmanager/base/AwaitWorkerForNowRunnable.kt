/*
 * Bridges WorkManager's LiveData of work infos to a suspended coroutine. The observer is added
 * with observeForever, which must run on the main thread, and removes itself on the first list
 * whose works are all finished.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.workmanager.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.work.WorkInfo
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * Posted to the main looper: observes the work infos and resumes [continuation] once every work
 * under the name has finished (at once when none is enqueued), as [awaitWorkerForNow] does.
 */
class AwaitWorkerForNowRunnable(
    private val workInfoLiveData: LiveData<List<WorkInfo>>,
    private val continuation: CancellableContinuation<Unit>,
) : Runnable {
    override fun run() {
        workInfoLiveData.observeForever(object : Observer<List<WorkInfo>> {
            override fun onChanged(value: List<WorkInfo>) {
                if (value.all { it.state.isFinished }) {
                    workInfoLiveData.removeObserver(this)
                    // The isActive check skips a continuation that was cancelled while waiting.
                    if (continuation.isActive) continuation.resume(Unit)
                }
            }
        })
    }
}
