/*
 * Draws a bold 15sp text label from a string resource. A click on it passes true to loadShowDialog
 * through ShowDialogOnClick.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.R

private class TextButtonContent(
    private val loadShowDialog: (Boolean) -> Unit
) {
    @Composable
    fun Content() {
        Text(
            text = stringResource(
                id = R.string.onBoarding_58__0_2_0_0__1_button
            ),
            modifier = Modifier.clickable(
                onClick = remember(loadShowDialog) {
                    // remember keyed on loadShowDialog reuses one ShowDialogOnClick across
                    // recompositions. It builds a new one only when a different callback instance
                    // is passed, so clickable keeps a stable onClick.
                    ShowDialogOnClick(loadShowDialog)
                }
            ),
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
