/*
 * Wraps the NavController switch call to the onboarding login route as a no-argument callback,
 * rebuilding the route argument on each invoke, so that it can be passed to click handlers.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import androidx.navigation.NavController
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.SwitcherRoute
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.switch

/**
 * Same target as NavigateToOnboardingLoginAlt: onboarding login with no forced logout.
 */
private class OnboardingLoginNavigation(private val navHostController: NavController) :
    (() -> Unit) {
    override fun invoke() {
        navHostController.switch(SwitcherRoute.Arg.onboardingLogin(hasForceLogout = false))
    }
}
