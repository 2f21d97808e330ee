/*
 * Function object that launches a coroutine animating the chart pager back one page when called.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LaunchPreviousPageScroll(private val coroutineScope: CoroutineScope, private val chartPagerState: PagerState)
    :()-> Unit{
    override fun invoke() {
        coroutineScope.launch {
            // Page 0 is the first page, so a call there is ignored rather than asking for page -1.
            if (chartPagerState.currentPage != 0) {
                chartPagerState.animateScrollToPage(chartPagerState.currentPage - 1)
            }
        }
    }

}
