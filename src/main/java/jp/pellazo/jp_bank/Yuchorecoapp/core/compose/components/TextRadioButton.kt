/*
 * Draws a radio button and a text label side by side in one row, where a tap anywhere on the row
 * calls onSelected. The caller owns the selection: selected is only read here and never changed,
 * so the caller must update it in onSelected.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalMinimumTouchTargetEnforcement
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_primary_100
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_110

/**
 * The opt-in is needed because LocalMinimumTouchTargetEnforcement is experimental in Material3.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TextRadioButton(
    selected: Boolean,
    title : String,
    modifier: Modifier = Modifier,
    padding : PaddingValues = PaddingValues(0.dp),
    verticalAlignment : Alignment.Vertical = Alignment.CenterVertically,
    onSelected: () -> Unit
) {
    // Clickable comes before padding, so the padded area is inside the tappable bounds too.
    Row(
        modifier = modifier
            .clickable(onClick = onSelected)
            .padding(paddingValues = padding),
        verticalAlignment = verticalAlignment,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The row handles the click, so the radio button itself needs no minimum touch target
        CompositionLocalProvider(LocalMinimumTouchTargetEnforcement provides false) {
            // A null onClick leaves the button without its own click handling, so taps reach the
            // row; only the selected color is themed.
            RadioButton(selected = selected, onClick = null, colors = RadioButtonDefaults.colors(
                selectedColor = tlv_colors_primary_100
            ))
        }
        // The label keeps one color whether or not the row is selected.
        Text(modifier = Modifier.padding(start = 4.dp),
            text = title, color = tlv_colors_secondary_110
        )
    }
}
