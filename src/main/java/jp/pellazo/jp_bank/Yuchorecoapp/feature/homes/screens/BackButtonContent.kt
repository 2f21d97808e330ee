/*
 * Draws an icon button whose click calls navigateUp on the given controller, with its icon taken
 * from a shared composable lambda.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.navigation.NavController

internal class BackButtonContent(private val navController: NavController) {
    @Composable
    operator fun invoke() {
        IconButton(
            onClick = NavigateUpAction(navController),
            content = ComposableSingletonsVerifyPinCodeSetScreenKt.`lambda-2`,
        )
    }
}
