package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import com.google.accompanist.pager.PagerState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PrevChartPageClick(
    private val coroutineScope: CoroutineScope,
    private val chartPagerState: PagerState,
) : () -> Unit {
    override fun invoke() {
        // The scroll is launched because animateScrollToPage suspends, so the page check runs
        // inside the coroutine.
        coroutineScope.launch {
            // Page 0 is the first page, so clicks there are ignored; from page 3 the pager
            // animates to page 2.
            if (chartPagerState.currentPage != 0) {
                // Move to previous page with animation
                chartPagerState.animateScrollToPage(page = chartPagerState.currentPage - 1)
            }
        }
    }
}
