/*
 * Wraps one biometric call as a no-argument function, so it can be handed to any parameter typed
 * () -> Unit.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController

internal class AuthenticateByBiometricAction(private val verifyPinCodeSetViewModel:
    VerifyPinCodeSetViewModel,
    private val activity: FragmentActivity,
    private val screen: String?,
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        // Each call reuses the same captured arguments.
        authenticateByBiometric(verifyPinCodeSetViewModel, activity, screen, navController)
    }
}
