/*
 * Draws the underline under the tab matching the pager's current page, 3 dp high in the
 * selected-tab colour.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.PagerState
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_tab_selected

@Composable
internal fun ByAssetBalanceTabIndicator(
    pagerState: PagerState,
    tabPositions: List<TabPosition>,
) {
    // tabPositions must hold an entry for pagerState.currentPage, otherwise the lookup throws; the
    // offset modifier moves the indicator to that tab's position.
    TabRowDefaults.Indicator(
        with(TabRowDefaults) { Modifier.tabIndicatorOffset(tabPositions[pagerState.currentPage]) },
        height = 3.dp,
        color = tlv_colors_tab_selected,
    )
}
