/*
 * No-argument callback that navigates to the password recovery main route without popping
 * anything, so the current screen stays beneath it.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.login

import androidx.navigation.NavController
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.OnboardingRoute

internal class ForgotPasswordAction(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigate(OnboardingRoute.PasswordRecovery.mainRoute)
    }
}
