/*
 * Runs navigateUp on the captured controller each time, and the returned Boolean is ignored.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import androidx.navigation.NavController

internal class NavigateUpAction(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigateUp()
    }
}
