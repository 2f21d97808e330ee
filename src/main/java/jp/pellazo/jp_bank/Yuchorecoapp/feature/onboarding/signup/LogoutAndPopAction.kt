/*
 * Runs the session view model's ifLeftLoggedOutState step first, then pops the current destination
 * off the back stack.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.signup

import androidx.navigation.NavController

import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.SessionViewModel

internal fun logoutAndPop(sessionViewModel: SessionViewModel, navController: NavController) {
    sessionViewModel.ifLeftLoggedOutState()
    navController.popBackStack()
}
