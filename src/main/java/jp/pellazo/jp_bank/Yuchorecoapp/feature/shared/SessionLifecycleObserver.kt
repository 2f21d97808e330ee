/*
 * Drives SessionViewModel from the owner's lifecycle: onCreate fetches the optional-update version
 * and migrates transactions, each onStart fetches terms if authenticated, and each onResume runs
 * update, usage and lock checks.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import kotlinx.coroutines.launch

class SessionLifecycleObserver(
    private val viewModel: SessionViewModel
) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        viewModel.apply {
            fetchOptionalUpdateVersion()
            migrateTransactions()
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        viewModel.apply {
            // Launched in viewModelScope because fetchTermsIfAuthenticated suspends; the job
            // belongs to the view model, not to the lifecycle owner.
            viewModelScope.launch {
                fetchTermsIfAuthenticated()
            }
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        viewModel.apply {
            fetchForceUpdateVersion()
            clearMonthlyUsage()
            resetScreenPoints()
            setAppUsageDayCount()

            viewModelScope.launch {
                // Check whether the lock screen should be shown on resume
                checkLockOnResume()
            }
        }
    }

}
