/*
 * Declares how the token worker is queued and how its Boolean outcome is observed.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.workmanager

import androidx.lifecycle.LifecycleOwner

interface TokenWorkerController {
    fun queueTokenWorker()
    fun observeTokenWorker(lifecycleOwner: LifecycleOwner, action: (Boolean) -> Unit)
}
