/*
 * Draws the pin code between a 19dp and a 44dp spacer. When hasLimit is true it gives PincodeDraw
 * an empty string, so the entered value it is never drawn.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

private class PinCodeSlotContent(
    private val hasLimit: Boolean
) {
    @Composable
    fun Content(it: String) {
        Spacer(modifier = Modifier.height(19.dp))
        // hasLimit is fixed per instance, so a new instance is needed to change it.
        if (hasLimit) {
            PincodeDraw("")
        } else {
            PincodeDraw(it)
        }
        Spacer(modifier = Modifier.size(44.dp))
    }
}
