/*
 * Builds the content lambda for a pager in which each page draws a combined monthly balance chart
 * for one chunk of summaries. The next and previous callbacks step the chart pager without passing
 * its ends. Selecting a bar updates the category view model and then scrolls the detail pager to
 * the matching page.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

import androidx.compose.runtime.Composable

import com.google.accompanist.pager.PagerScope
import com.google.accompanist.pager.PagerState

import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.tlvChart.view.CombinedChartMonthlyBalanceView
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.ByMonthOrYear
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummaryList

import kotlin.math.max

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Returns a lambda rather than drawing directly, and page indexes chunkedList, so page must stay
 * below chunkedList.size.
 */
fun byMonthDetailPage(
    chunkedList: List<List<FinancialSummaryList>>,
    pagerState: PagerState,
    chartPagerState: PagerState,
    shouldShowChart: Boolean,
    handScrollPosition: Float,
    selectedMonthOrYear: ByMonthOrYear?,
    coroutineScope: CoroutineScope,
    byMonthDetailViewModel: ByMonthDetailViewModel,
    byMonthCategoryViewModel: ByMonthCategoryViewModel
): @Composable PagerScope.(Int) -> Unit =
    { page ->
        CombinedChartMonthlyBalanceView(
            chunkedList[page],
            chartPagerState,
            pagerState.currentPage,
            handScrollPosition,
            page,
            shouldShowChart,
            {
                coroutineScope.launch {
                    // The last chunk has no following page, so the chart pager stays put there.
                    if (chartPagerState.currentPage != chunkedList.size - 1) {
                        chartPagerState.animateScrollToPage(chartPagerState.currentPage + 1)
                    }
                }
            },
            {
                coroutineScope.launch {
                    // At page 0 there is no earlier page, so the call does nothing.
                    if (chartPagerState.currentPage != 0) {
                        chartPagerState.animateScrollToPage(chartPagerState.currentPage - 1)
                    }
                }
            },
            selectedMonthOrYear,
            {
                // Stores the reported scroll position, which reaches the chart again through
                // handScrollPosition.
                byMonthDetailViewModel.setHandScrollPosition(it)
            },
            {
                byMonthCategoryViewModel.setSelectedGraphParam(
                    page,
                    it,
                    chunkedList,
                    selectedMonthOrYear
                )
                // Each chart page counts as 12 bars, so bar 3 on chart page 2 maps to 3 + 2 * 12 =
                // 27, and max keeps any negative result at 0.
                coroutineScope.launch {
                    // Map the selected bar to its page index across all chart pages
                    pagerState.scrollToPage(
                        max(
                            a = it + chartPagerState.currentPage * 12,
                            b = 0
                        )
                    )
                }
            }
        )
    }
