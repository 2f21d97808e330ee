/*
 * Draws one page of the chart pager by passing that page's chunk of monthly summaries to
 * CombinedChartBankView and turning its callbacks into pager scrolls. Back and next gestures move
 * chartPagerState by one page within bounds. Hand-scroll offsets go to the view model. A tap on a
 * chart item scrolls the outer pagerState to the matching month.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import androidx.compose.runtime.Composable
import com.google.accompanist.pager.PagerScope
import com.google.accompanist.pager.PagerState
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.tlvChart.ChartViewType
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.tlvChart.view.CombinedChartBankView
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Account
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummaryList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * PointsDetail画面のチャートページ用ラムダ式
 */
@Composable
fun PagerScope.PointsDetailChartPage(
    accountInfo: Account,
    chunkedList: List<List<FinancialSummaryList>>,
    chartPagerState: PagerState,
    pagerState: PagerState,
    shouldShowChart: Boolean,
    handScrollPosition: Float,
    coroutineScope: CoroutineScope,
    pointDetailsViewModel: PointDetailsViewModel,
    page: Int,
) {
    // page must be a valid index into chunkedList, or the lookup throws.
    CombinedChartBankView(
        accountInfo = accountInfo,
        financialSummariesByMonth = chunkedList[page],
        chartPagerState = chartPagerState,
        currentData = pagerState.currentPage,
        chartViewType = ChartViewType.PointsDetail,
        handScrollPosition = handScrollPosition,
        ownPageIndex = page,
        shouldShowChart = shouldShowChart,
        moveToBack = {
            coroutineScope.launch {
                // "Back" moves to a higher page index, so this is skipped on the last chunk to
                // keep the page below chunkedList.size.
                if (chartPagerState.currentPage != chunkedList.size - 1) {
                    chartPagerState.animateScrollToPage(chartPagerState.currentPage + 1)
                }
            }
        },
        moveToNext = {
            coroutineScope.launch {
                // "Next" lowers the page index, so this is skipped on page 0.
                if (chartPagerState.currentPage != 0) {
                    chartPagerState.animateScrollToPage(chartPagerState.currentPage - 1)
                }
            }
        },
        onHandScroll = {
            pointDetailsViewModel.setHandScrollPosition(it)
        }
    ) { i ->
        coroutineScope.launch {
            // 12 months per chart page
            val index2 = (chartPagerState.currentPage * 12) + i
            // For example, chart page 2 and item 5 give 2 * 12 + 5 = 29.
            pagerState.scrollToPage(index2)
        }
    }
}
