/*
 * Draws a back-arrow icon with no tint argument, so Icon uses the current content color, and gives
 * it no accessibility description.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

@Composable
private fun HomeNavGraphBackIcon4() {
    Icon(
        imageVector = Icons.Default.ArrowBack,
        contentDescription = null
    )
}
