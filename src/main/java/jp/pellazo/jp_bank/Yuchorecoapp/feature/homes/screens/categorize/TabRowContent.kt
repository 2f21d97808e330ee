/*
 * Renders one tab per AssetResourceType, styled by whether its index equals the pager's current
 * page. Tapping a tab moves the pager there, which in turn changes the selected styling.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.google.accompanist.pager.PagerState
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_110
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_60
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.type.AssetResourceType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
internal fun TabRowContent(
    pagerState: PagerState,
    scope: CoroutineScope,
) {
    // Tabs follow enum declaration order, so tab index n is assumed to map to pager page n.
    AssetResourceType.values().map {
        it.titleString
    }.forEachIndexed{ index, title ->
        val selected = pagerState.currentPage == index
        Tab(
            selected = selected,
            onClick = {
                scope.launch {
                    // scrollToPage suspends, so it runs in the supplied scope; it jumps straight
                    // to the page rather than animating.
                    pagerState.scrollToPage(index)
                }
            },
            text = {
                Text(
                    text = title,
                    color = if (selected) tlv_colors_secondary_110 else tlv_colors_secondary_60,
                    fontSize = 16.sp,
                    fontWeight = if (selected) FontWeight.Bold else FontWeight.Thin,
                )
            },
        )
    }
}
