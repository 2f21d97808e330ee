/*
 * Draws one button label from a shared string resource in white at 15sp.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.R
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_white

@Composable
private fun RowScope.HomeMainScreenButtonLabel3() {
    Text(
        text = stringResource(id = R.string.home_428__1_1_0__1_button),
        color = tlv_colors_white,
        fontSize = 15.sp
    )
}
