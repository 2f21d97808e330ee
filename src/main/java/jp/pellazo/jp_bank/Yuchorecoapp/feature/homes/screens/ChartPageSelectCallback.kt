/*
 * Maps an index picked within the current chart page to a page of the main pager and jumps there
 * without animation.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ChartPageSelectCallback(
    private val coroutineScope: CoroutineScope,
    private val chartPagerState: PagerState,
    private val pagerState: PagerState
) : (Int) -> Unit {
    @OptIn(ExperimentalPagerApi::class)
    override fun invoke(index: Int) {
        coroutineScope.launch {
            // Each chart page holds 12 entries of the main pager
            val chartPageOffset = 12 * chartPagerState.currentPage
            pagerState.scrollToPage(index + chartPageOffset)
        }
    }
}
