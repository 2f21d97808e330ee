/*
 * Defines one reusable composable row body: a cancel label followed by a spacer that fills the
 * rest of the row.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.pincode.alert

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Content of the cancel TextButton in the finger dialog
internal object ComposableSingletonsFingerDialog {
    /**
     * Because the spacer has weight 1f, it takes all leftover row width, so the label stays at the
     * start of the row.
     */
    internal val `lambda-1`: @Composable RowScope.() -> Unit = {
        Text("キャンセル")
        Spacer(modifier = Modifier.weight(1f))
    }
}
