/*
 * On each invoke, clears the lock screen flag, pops the back stack and then calls setAppReview, in
 * that order. It must run inside a coroutine.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import androidx.navigation.NavController
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.SessionViewModel

internal class PopBackAndResetSession(
    private val sessionViewModel: SessionViewModel,
    private val navHostController: NavController
) {
    suspend operator fun invoke() {
        sessionViewModel.setShowLockScreen(false)
        navHostController.popBackStack()
        sessionViewModel.setAppReview()
    }
}
