/*
 * Jumps a second pager, without animation, to the page matching an index within the chart pager's
 * current page.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LaunchScrollToPage(private val coroutineScope: CoroutineScope, private val chartPagerState: PagerState, private val pagerState: PagerState): (Int) -> Unit {
    override fun invoke(input: Int) {
        coroutineScope.launch {
            // Each chart page spans 12 entries, so chart page 2 with input 5 gives 5 + 2 * 12 =
            // 29.
            pagerState.scrollToPage(input + chartPagerState.currentPage * 12)
        }
    }
}
