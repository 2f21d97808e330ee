/*
 * Keeps one reusable composable that passes its String to PincodeDraw, with a 19 dp spacer above
 * and a 44 dp square spacer below.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.pincode.setup

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * As an object property, the lambda is built once and shared.
 */
object ComposableSingletonsSetupPinCodeScreen {
    /** Entered PIN indicator with its top and bottom spacing. */
    internal val `lambda-1`: @Composable (String) -> Unit = {
        Spacer(Modifier.height(19.dp))
        PincodeDraw(it)
        Spacer(Modifier.size(44.dp))
    }
}
