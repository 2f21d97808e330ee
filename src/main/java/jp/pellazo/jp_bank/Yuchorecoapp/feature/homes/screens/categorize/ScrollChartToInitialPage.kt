/*
 * Scrolls the chart pager to initialPage divided by 12, truncated; for example, initialPage 25
 * lands on page 2.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

@OptIn(ExperimentalPagerApi::class)
suspend fun scrollChartToInitialPage(chartPagerState: PagerState, initialPage: Int) {
    chartPagerState.scrollToPage(page = (initialPage / 12))
}
