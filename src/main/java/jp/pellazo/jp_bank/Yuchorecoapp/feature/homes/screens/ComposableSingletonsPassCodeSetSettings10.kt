/*
 * Holds one reusable RowScope composable showing the digit "9" in bold 22sp, styled the same as
 * ComposableSingletonsPassCodeSetSettings1.lambda1 so only the digit differs.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

internal object ComposableSingletonsPassCodeSetSettings10 {
    @JvmField
    val lambda9: @Composable (RowScope.() -> Unit) = {
        Text(
            text = "9",
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
