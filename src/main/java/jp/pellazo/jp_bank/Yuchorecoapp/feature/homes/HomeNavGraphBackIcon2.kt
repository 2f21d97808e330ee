/*
 * Draws a back-arrow icon tinted with the secondary theme color.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_110

@Composable
private fun HomeNavGraphBackIcon2() {
    // contentDescription is null, so screen readers get no label from the icon itself and treat it
    // as decorative.
    Icon(
        imageVector = Icons.Default.ArrowBack,
        contentDescription = null,
        tint = tlv_colors_secondary_110
    )
}
