/*
 * Function object that, when called, launches a coroutine animating the chart pager one page
 * forward and stops on the last chunk.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import com.google.accompanist.pager.PagerState
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummaryList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LaunchNextPageScroll(private val coroutineScope: CoroutineScope, private val chartPagerState: PagerState, private val chunkedList : List<List<FinancialSummaryList>>):
() -> Unit{
    override fun invoke() {
        coroutineScope.launch {
            // The last page index is chunkedList.size - 1, so with 3 chunks a call on page 2 does
            // nothing.
            if (chartPagerState.currentPage != chunkedList.size - 1) {
                chartPagerState.animateScrollToPage(chartPagerState.currentPage + 1)
            }
        }
    }

}
