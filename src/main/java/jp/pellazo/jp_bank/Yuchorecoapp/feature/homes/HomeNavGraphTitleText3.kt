/*
 * Shows a fixed title literal in the secondary theme color. Because the text is written inline and
 * not read from a resource, it does not change with locale.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_110

@Composable
private fun HomeNavGraphTitleText3() {
    Text("取引明細", color = tlv_colors_secondary_110)
}
