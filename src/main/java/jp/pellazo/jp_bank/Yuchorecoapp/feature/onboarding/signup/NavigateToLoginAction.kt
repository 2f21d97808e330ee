/*
 * Pops the current destination before navigating to the login route, so login takes this screen's
 * place on the back stack.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.signup

import androidx.navigation.NavController

import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.OnboardingRoute

internal fun navigateToLogin(navController: NavController) {
    navController.popBackStack()
    navController.navigate(OnboardingRoute.Login.mainRoute)
}
