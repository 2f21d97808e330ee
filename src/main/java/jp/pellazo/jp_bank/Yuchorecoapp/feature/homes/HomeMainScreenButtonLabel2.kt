/*
 * Draws one button label from a shared string resource in the secondary theme color, keeping the
 * default font size.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.R
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_110

@Composable
private fun RowScope.HomeMainScreenButtonLabel2() {
    Text(
        text = stringResource(id = R.string.home_128__1_1_0__8_button),
        color = tlv_colors_secondary_110
    )
}
