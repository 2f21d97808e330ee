package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import androidx.navigation.NavController
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.SwitcherRoute
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.switch

/**
 * Same target as NavigateToOnboardingLoginAlt: onboarding login with password input turned off.
 */
private class OnboardingLoginNavigation(private val navHostController: NavController) :
    (() -> Unit) {
    override fun invoke() {
        switch(
            navHostController = navHostController,
            switcherRoute = SwitcherRoute.Arg.onboardingLogin(
                supportPasswordInput = false
            )
        )
    }
}
