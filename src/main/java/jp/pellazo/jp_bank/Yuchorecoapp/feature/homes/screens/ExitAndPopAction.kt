/*
 * Callback that first notifies the view model through onExit, then pops the navigation back stack
 * to leave the screen.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import androidx.navigation.NavController

private class ExitAndPopAction(
    private val viewModel: MailAddressChangeViewModel,
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        viewModel.onExit()
        navController.popBackStack()
    }
}
