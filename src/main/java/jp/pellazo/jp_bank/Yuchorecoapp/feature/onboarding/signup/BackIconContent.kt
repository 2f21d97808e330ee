/*
 * Wraps the caller's icon in a button whose tap hands both objects to logoutAndPop, which runs the
 * session step and then pops the back stack.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.signup

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.navigation.NavController

import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.SessionViewModel

@Composable
internal fun BackIconContent(
    sessionViewModel: SessionViewModel,
    navController: NavController,
    icon: @Composable () -> Unit,
) {
    IconButton(onClick = { logoutAndPop(sessionViewModel, navController) }) {
        icon()
    }
}
