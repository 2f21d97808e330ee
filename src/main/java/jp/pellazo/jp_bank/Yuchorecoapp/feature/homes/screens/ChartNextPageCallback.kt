/*
 * Advances the chart pager by one page with animation, launching on the given scope because
 * animateScrollToPage suspends; the page count comes from chunkedList.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummaryList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ChartNextPageCallback(
    private val coroutineScope: CoroutineScope,
    private val chartPagerState: PagerState,
    private val chunkedList: List<List<FinancialSummaryList?>>
) : () -> Unit {
    @OptIn(ExperimentalPagerApi::class)
    override fun invoke() {
        coroutineScope.launch {
            val currentPage = chartPagerState.currentPage
            val totalPages = chunkedList.size
            
            // The last chunk is the upper bound: with 3 chunks, pages 0 and 1 advance but page 2
            // stays put.
            if (currentPage != totalPages - 1) {
                val nextPage = currentPage + 1
                chartPagerState.animateScrollToPage(nextPage)
            }
        }
    }
}
