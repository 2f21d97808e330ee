package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import com.google.accompanist.pager.PagerState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ScrollToChartPageClick(
    private val coroutineScope: CoroutineScope,
    private val chartPagerState: PagerState,
    private val pagerState: PagerState,
) : (Int) -> Unit {
    /**
     * Maps a tapped index on the visible chart page to a detail pager page: on chart page 2, index
     * 5 gives 2 * 12 + 5 = 29.
     */
    override fun invoke(index: Int) {
        coroutineScope.launch {
            // Each chart page covers 12 entries of the detail pager
            val overallIndex = (chartPagerState.currentPage
                    * 12) + index
            // Jumps straight to the page, unlike the chart arrows, which animate.
            pagerState.scrollToPage(page = overallIndex)
        }
    }
}
