/*
 * Picks one of two back arrows on each composition, depending on whether navController has an
 * entry below the current one.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.core.compose

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.navigation.NavController

/**
 * Back arrow that pops navController's stack while it has an entry to go back to; on the first
 * entry it hands the back press to the activity instead (which leaves the screen).
 */
@Composable
fun NavStackAwareBackButton(navController: NavController) {
    if (navController.previousBackStackEntry != null) {
        IconButton(
            onClick = { navController.popBackStack() },
            content = ComposableSingletonsNavStackAwareBackButton.lambda1
        )
    } else {
        // Read here because a CompositionLocal can only be read during composition, not inside the
        // click lambda. With no owner, the click does nothing.
        val dispatcherOwner = LocalOnBackPressedDispatcherOwner.current
        IconButton(
            onClick = { dispatcherOwner?.onBackPressedDispatcher?.onBackPressed() },
            content = ComposableSingletonsNavStackAwareBackButton.lambda2
        )
    }
}
