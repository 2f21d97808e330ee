/*
 * Draws a filled search icon with an accessibility label, inset 10dp from its start edge.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
private fun HomeNavGraphSearchIcon7() {
    Icon(
        imageVector = Icons.Filled.Search,
        contentDescription = "Search Data",
        modifier = Modifier.padding(start = 10.dp)
    )
}
