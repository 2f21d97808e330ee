package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.airbnb.mvrx.compose.collectAsState
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_110
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_20
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_white
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.FireBaseEvent
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.sendAnalytics

/**
 * Toggle for masking monetary amounts. The switch shows the mask state held in HomeState, so every
 * change must go through the view model for the switch to move.
 */
@Composable
fun MaskMoneyToggleButton(homeViewModel: HomeViewModel, navController: NavController) {

    // Only isNumericMask is collected, so this row recomposes when that field changes and not on
    // other HomeState updates.
    val isNumericMask by homeViewModel.collectAsState(HomeState::isNumericMask)

    Row(
        modifier = Modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.End
    ) {
        Text(
            text = "表示",
            color = tlv_colors_white,
            fontSize = 15.sp
        )
        Spacer(modifier = Modifier.width(10.dp))
        // The state is written before analytics is sent. The switch stays controlled, so a tap
        // that the view model rejects leaves it unchanged.
        Switch(
            checked = isNumericMask,
            onCheckedChange = {
                homeViewModel.setNumericMask(navController.context, it)
                sendAnalytics(FireBaseEvent.TapToggleMask)
            },
            colors = SwitchDefaults.colors(
                checkedThumbColor = tlv_colors_white,
                checkedTrackColor = tlv_colors_secondary_110,
                uncheckedThumbColor = tlv_colors_secondary_110,
                uncheckedTrackColor = tlv_colors_secondary_20,
                uncheckedBorderColor = tlv_colors_secondary_110
            )

        )
    }
}


/**
 * The preview draws the full home screen on a white full-size background. The two controllers are
 * separate, so parent and inner navigation stay apart as they do at runtime.
 */
@ExperimentalMaterial3Api
@Preview(showBackground = true, showSystemUi = true)
@Composable
fun HomeScreenPreview() {
    val fakeParentNavController = rememberNavController()
    val fakeNavController = rememberNavController()

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(tlv_colors_white)
    ) {
        HomeMainScreen(
            parentNavController = fakeParentNavController,
            navController = fakeNavController
        )
    }
}
