/*
 * Builds an action that, when run, switches the parent navigation controller to the onboarding
 * login route with false as its argument.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import androidx.navigation.NavController
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.SwitcherRoute
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.switch

internal class LoginSwitchAction(private val parentNavController: NavController) : () -> Unit {
    override fun invoke() {
        parentNavController.switch(SwitcherRoute.Arg.onboardingLogin(false))
    }
}
