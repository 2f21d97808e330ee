/*
 * Bundles the two view models, the activity and the navigation controller so that
 * authenticateByBiometric can be handed around as a plain () -> Unit callback, forwarding the same
 * four captured values by parameter name on each invoke.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.SessionViewModel

private class BiometricAuthAction(
    private val verifyPinCodeViewModel: VerifyPassCodeViewModel,
    private val sessionViewModel: SessionViewModel,
    private val activity: FragmentActivity,
    private val navHostController: NavController
) : (() -> Unit) {
    override fun invoke() {
        authenticateByBiometric(
            verifyPinCodeViewModel = verifyPinCodeViewModel,
            sessionViewModel = sessionViewModel,
            activity = activity,
            navController = navHostController,
        )
    }
}
