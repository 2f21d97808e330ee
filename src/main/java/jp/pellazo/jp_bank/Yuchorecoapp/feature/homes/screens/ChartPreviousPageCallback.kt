/*
 * Moves the chart pager back one page with animation, launching on the given scope since
 * animateScrollToPage suspends.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ChartPreviousPageCallback(
    private val coroutineScope: CoroutineScope,
    private val chartPagerState: PagerState
) : () -> Unit {
    @OptIn(ExperimentalPagerApi::class)
    override fun invoke() {
        coroutineScope.launch {
            val currentPage = chartPagerState.currentPage
            
            // Page 0 is the lower bound, so a tap there does nothing; from page 2 it animates to
            // page 1.
            if (currentPage != 0) {
                val previousPage = currentPage - 1
                chartPagerState.animateScrollToPage(previousPage)
            }
        }
    }
}
