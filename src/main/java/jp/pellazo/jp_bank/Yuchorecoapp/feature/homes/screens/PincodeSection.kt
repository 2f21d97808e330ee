/*
 * Lays out the PIN drawing between a 19 dp top gap and a 44 dp bottom gap.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun PincodeSection(hasLimit: Boolean, it: String) {
    Spacer(modifier = Modifier.height(19.dp))
    // With hasLimit true, the input in it is ignored and an empty string is drawn instead.
    if (hasLimit) PincodeDraw("") else PincodeDraw(it)
    Spacer(modifier = Modifier.size(44.dp))
}
