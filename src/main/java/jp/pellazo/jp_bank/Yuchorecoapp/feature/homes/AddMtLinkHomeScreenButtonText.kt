/*
 * Draws one button label from a shared string resource in the primary theme color.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.R
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_primary_100

@Composable
private fun RowScope.AddMtLinkHomeScreenButtonText() {
    Text(
        text = stringResource(id = R.string.onBoarding_36__0_1_5_1__3_button),
        color = tlv_colors_primary_100
    )
}
