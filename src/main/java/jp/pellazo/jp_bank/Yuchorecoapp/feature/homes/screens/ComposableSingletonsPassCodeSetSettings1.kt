/*
 * Holds one reusable RowScope composable that draws the digit "1" in bold 22sp text.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

internal object ComposableSingletonsPassCodeSetSettings1 {
    @JvmField
    val lambda1: @Composable (RowScope.() -> Unit) = {
        Text(
            text = "1",
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
