/*
 * Exposes RefreshTokenFallbackWorker through TokenWorkerController. queueTokenWorker schedules the
 * worker on the injected WorkManager. observeTokenWorker passes lifecycleOwner and action to the
 * worker's listen helper, which delivers Boolean updates to action.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.workmanager.implementation

import androidx.lifecycle.LifecycleOwner
import androidx.work.WorkManager
import javax.inject.Inject
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.workmanager.TokenWorkerController
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.workmanager.workers.RefreshTokenFallbackWorker

class TokenWorkerControllerImpl @Inject constructor(
    private val workManager: WorkManager
) : TokenWorkerController {

    override fun queueTokenWorker() {
        RefreshTokenFallbackWorker.queue(workManager)
    }

    override fun observeTokenWorker(lifecycleOwner: LifecycleOwner, action: (Boolean) -> Unit) {
        RefreshTokenFallbackWorker.listen(workManager, lifecycleOwner, action)
    }
}
