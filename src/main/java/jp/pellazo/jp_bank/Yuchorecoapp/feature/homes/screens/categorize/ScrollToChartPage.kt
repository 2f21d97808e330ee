/*
 * On first composition only, the chart pager scrolls to the initial page integer-divided by 12.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.google.accompanist.pager.PagerState
import kotlin.jvm.internal.Ref

/**
 * 初期表示ページを12で割ったグラフのページへスクロール
 */
@Composable
internal fun ScrollToChartPage(
    chartPagerState: PagerState,
    initialPage: Ref.IntRef
) {
    LaunchedEffect(Unit) {
        // For example, initial page 25 gives chart page 2, and page 11 gives page 0.
        chartPagerState.scrollToPage(initialPage.element / 12)
    }
}
