package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import androidx.navigation.NavController
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.SwitcherRoute
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.switch

/**
 * Callback that sends the user to onboarding login with no forced logout, for handing to
 * click handlers as a plain function.
 */
internal class NavigateToOnboardingLoginAlt(
    private val navHostController: NavController
) : (() -> Unit) {
    override fun invoke() {
        navHostController.switch(SwitcherRoute.Arg.onboardingLogin(hasForceLogout = false))
    }
}
