package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.AutoSizeText
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_white
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.common.getNumericMask
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components.HeaderTotalAssets

/**
 * Emits the header's children straight into the caller's layout with no wrapping container, so
 * their stacking depends on the enclosing layout.
 */
@Composable
fun Header(mainCurrent : String, homeViewModel: HomeViewModel, navController: NavController,onButtonClick: () -> Unit) {
    HeaderTotalAssets(true, onButtonClick)
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weight of 1f lets the amount take all width the toggle leaves, so long balances
        // shrink their font instead of pushing the toggle off the row.
        AutoSizeText(
            text = getNumericMask(mainCurrent),
            modifier = Modifier.weight(1f),
            color = tlv_colors_white,
            fontSize = 40.sp,
            fontWeight = FontWeight.Bold,
        )

        // The toggle gets the view model and navigation controller directly.
        MaskMoneyToggleButton(homeViewModel, navController)
    }
    Spacer(Modifier.height(16.dp))
}
