/*
 * Draws one button label from a shared string resource at a fixed 14sp. No color is given, so Text
 * falls back to the surrounding content color.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.R

@Composable
private fun RowScope.HomeMainScreenButtonLabel1() {
    Text(
        text = stringResource(id = R.string.home_124__1_1_0__4_button),
        fontSize = 14.sp
    )
}
