/*
 * Wraps a NavController as a no-argument callback that pops one back-stack entry each time it is
 * invoked.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.pincode.setup

import androidx.navigation.NavController

class PinCodeAlertDialogPopBackStack(
    private val navController : NavController,
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
