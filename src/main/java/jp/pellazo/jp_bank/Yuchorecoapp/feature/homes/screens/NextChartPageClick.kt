package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import com.google.accompanist.pager.PagerState

import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummaryList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class NextChartPageClick(
    private val coroutineScope: CoroutineScope,
    private val chartPagerState: PagerState,
    private val chunkedList: List<List<FinancialSummaryList>>,
) : () -> Unit {
    override fun invoke() {
        // The scroll runs in a launched coroutine because animateScrollToPage suspends, so
        // currentPage is read when the coroutine runs.
        coroutineScope.launch {
            // The last page index is chunkedList.size - 1, so the click does nothing there: with 3
            // chunks, page 2 stays put and page 1 animates to page 2.
            if (chartPagerState.currentPage != chunkedList.size - 1) {
                // Move to next page with animation
                chartPagerState.animateScrollToPage(page = chartPagerState.currentPage + 1)
            }
        }
    }
}
