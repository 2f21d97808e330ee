/*
 * No-argument callback that goes back by calling navigateUp on the held NavController.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import androidx.navigation.NavController

internal class NotificationSetNavigateUp(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {

        navController.navigateUp()
    }
}
