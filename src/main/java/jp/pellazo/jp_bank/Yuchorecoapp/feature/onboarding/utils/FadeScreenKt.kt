/*
 * Shows an empty dialog while enableFade is false. A dismiss request on that dialog calls
 * loadFade(true). The function returns whether the fade has ever been enabled.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.window.Dialog

@Composable
fun fadeScreen(
    enableFade: Boolean,
    loadFade: (Boolean) -> Unit,
): Boolean {
    var shouldShowDialog by remember { mutableStateOf(true) }
    var isFade by remember { mutableStateOf(false) }

    if (enableFade) {
        // isFade is remembered and never reset here, so once true it stays true even if enableFade
        // turns false.
        isFade = true
    }

    // An empty dialog stays up until the fade is enabled
    if (shouldShowDialog && !enableFade) {
        Dialog(
            onDismissRequest = remember(loadFade) { { loadFade(true) } },
        ) {
        }
    }
    return isFade
}
