/*
 * Draws a filled search icon with an accessibility label and no padding or tint, so it takes the
 * current content color.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

@Composable
private fun HomeNavGraphSearchIcon8() {
    Icon(
        imageVector = Icons.Filled.Search,
        contentDescription = "Search Data",
    )
}
