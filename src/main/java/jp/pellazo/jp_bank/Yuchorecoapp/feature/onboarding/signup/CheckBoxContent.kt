/*
 * Draws a 20dp square checkbox that is filled with the primary color when checked and white
 * otherwise; its white check mark blends into the white background when unchecked, and a tap
 * reports the opposite state.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.signup

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_primary_100
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_white

@Composable
internal fun CheckBoxContent(isCheck: Boolean, loadIsCheck: (Boolean) -> Unit) {
    Box(
        modifier = Modifier
            .size(20.dp)
            .background(if (isCheck) tlv_colors_primary_100 else tlv_colors_white)
            .clickable(onClick = remember(loadIsCheck, isCheck) { toggleCheck(isCheck, loadIsCheck) }),
        contentAlignment = Alignment.Center,
    ) {
        Icon(Icons.Default.Check, "", tint = tlv_colors_white)
    }
}
