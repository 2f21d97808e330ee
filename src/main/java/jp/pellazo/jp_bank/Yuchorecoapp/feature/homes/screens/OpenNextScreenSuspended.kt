/*
 * Suspend wrapper that passes both arguments straight to openNextScreen, callable from coroutines.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import androidx.navigation.NavController

internal suspend fun openNextScreenSuspended(screen: String?, navController: NavController) {
  openNextScreen(screen, navController)
}
