/*
 * No-argument callback that swaps the current destination for the signup main route.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.login

import androidx.navigation.NavController
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.OnboardingRoute

internal class SignupAction(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        // Popping first removes the current entry, so Back from signup skips it.
        navController.popBackStack()
        navController.navigate(OnboardingRoute.Signup.mainRoute)
    }
}
