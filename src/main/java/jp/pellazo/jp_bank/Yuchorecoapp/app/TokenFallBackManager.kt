/*
 * Handles token failures in two ways: tokenWorkerFallback queues a token worker through the
 * controller, and, as a lifecycle observer, the class subscribes to that worker's result and
 * clears the session when the callback reports true.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.app

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.TokenFailureListener
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.ClearSession
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.workmanager.TokenWorkerController
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

class TokenFallBackManager @Inject constructor(
    private val clearSession:ClearSession,
    private val workerController: TokenWorkerController
):TokenFailureListener,LifecycleEventObserver {

    override fun tokenWorkerFallback() {
        workerController.queueTokenWorker()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Only ON_CREATE subscribes, so each owner registers once per creation and not on every
        // lifecycle event.
        if(event == Lifecycle.Event.ON_CREATE) {
            workerController.observeTokenWorker(source) {
                if(it) {
                    // The clear runs in the owner's lifecycleScope, so it is cancelled if the
                    // owner is destroyed first.
                    source.lifecycleScope.launch {
                        clearSession()
                    }
                    Timber.d("Todo: Do logout and navigation routine")
                }
            }
        }
    }
}
