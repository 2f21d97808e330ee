/*
 * Shows a tap-to-open dropdown that displays the current choice and reports picks to the caller.
 * Tapping the row opens the menu. Picking an item stores its text locally, sends its index to
 * onSelected, and closes the menu. Both the open flag and the selection are remembered local
 * state.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_primary_100

@Composable
fun CustomSpinner(
    value: String? = null,
    items: List<String>,
    onSelected: (Int) -> Unit,
    modifier: Modifier,
    selectValue: String? = null,
) {
    // Set to true by tapping the row, and back to false on dismiss or after a pick.
    var isSpinnerExpand by remember { mutableStateOf(false) }
    // Seeded from value only on first composition, because remember has no key, so later changes
    // to value are not picked up.
    val (selectedItem, setSelectedItem) = remember { mutableStateOf(value) }

    // The whole row, text and arrow, opens the menu. The caller's modifier goes on the inner
    // column, not here.
    Row(modifier = Modifier.clickable {
        isSpinnerExpand = true
    }, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // An externally supplied value overrides the current selection
            selectValue?.let {
                setSelectedItem(selectValue)
            }
            // With no selection, the first item is shown, so items must not be empty while the
            // selection is null.
            Text(
                selectedItem ?: items[0],
                modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp)
            )
            DropdownMenu(
                expanded = isSpinnerExpand,
                onDismissRequest = { isSpinnerExpand = false }
            ) {
                // The callback gets the item's position rather than its text, so picking the
                // second entry calls onSelected(1).
                items.forEachIndexed { index: Int, item: String ->
                    DropdownMenuItem(onClick = {
                        setSelectedItem(item)
                        onSelected(index)
                        isSpinnerExpand = false
                    }) {
                        Text(item)
                    }
                }
            }
        }

        // The description is null, so accessibility services skip the arrow.
        Icon(
            Icons.Rounded.KeyboardArrowDown,
            contentDescription = null,
            modifier = Modifier.size(22.dp),
            tint = tlv_colors_primary_100
        )
    }

}
