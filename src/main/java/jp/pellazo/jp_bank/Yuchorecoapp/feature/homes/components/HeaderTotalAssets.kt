/*
 * Renders a full-size row holding a white label and, only when isShowTotalAssets is true, a white
 * button after it. The button keeps no state: it hands clicks straight to onButtonClick, and
 * whether it shows depends only on the flag the caller passes in.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.R
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_black
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_white

@Composable
internal fun HeaderTotalAssets(
    isShowTotalAssets: Boolean,
    onButtonClick: () -> Unit
) {
    // Fills all the space the parent gives; children sit left-aligned and vertically centered, so
    // the button lines up with the label's middle.
    Row(
        modifier = Modifier.fillMaxSize(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.home_122__1_1_0__2_label),
            color = tlv_colors_white,
            fontSize = 15.sp
        )

        // When false, the row holds only the label and onButtonClick cannot be reached.
        if (isShowTotalAssets) {
            // The 10 dp start padding separates the button from the label; content padding is 14
            // dp horizontally and zero vertically.
            Button(
                onClick = onButtonClick,
                modifier = Modifier.padding(start = 10.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = tlv_colors_white,
                    contentColor = tlv_colors_black,
                ),
                contentPadding = PaddingValues(horizontal = 14.dp),
            ) {
                // Fixed bold text, followed by a 4 dp gap before the arrow icon.
                Text(text = "--", fontSize = 12.sp, fontWeight = FontWeight.Bold)

                Spacer(Modifier.width(4.dp))

                Icon(
                    imageVector = Icons.Filled.ArrowDropDown,
                    contentDescription = "localized description",
                    modifier = Modifier.size(16.dp)
                )
            }
        }
    }
}
