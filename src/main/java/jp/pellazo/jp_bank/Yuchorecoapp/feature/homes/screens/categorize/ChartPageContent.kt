/*
 * Renders one page of a chart pager by passing the page's chunk of summaries to
 * CombinedChartCategoryView and wiring its callbacks to both pagers and view models. The chart
 * pager steps one page at a time with animation. Hand scrolling is stored in the detail view
 * model. Selecting a point records the selection, then moves the main pager.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

import androidx.compose.runtime.Composable
import com.google.accompanist.pager.PagerScope
import com.google.accompanist.pager.PagerState
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.tlvChart.view.CombinedChartCategoryView
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.ByMonthOrYear
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummaryList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * page must be a valid index into chunkedList, since chunkedList[page] is read without a bounds
 * check.
 */
@Composable
fun PagerScope.ChartPageContent(
        chunkedList: List<List<FinancialSummaryList>>,
        chartPagerState: PagerState,
        pagerState: PagerState,
        categoryId: String?,
        shouldShowChart: Boolean,
        handScrollPosition: Float,
        coroutineScope: CoroutineScope,
        byCategoryDetailViewModel: ByCategoryDetailViewModel,
        selectedYearOrMonth: ByMonthOrYear?,
        byMonthCategoryViewModel: ByMonthCategoryViewModel,
        page: Int,
) {
    CombinedChartCategoryView(
            financialSummariesByMonth = chunkedList[page],
            chartPagerState = chartPagerState,
            currentData = pagerState.currentPage,
            categoryId = categoryId,
            handScrollPosition = handScrollPosition,
            ownPageIndex = page,
            shouldShowChart = shouldShowChart,
            moveToBack = {
                coroutineScope.launch {
                    // moveToBack steps to the higher page index and stops at the last chunk; with
                    // three chunks, page 2 stays put.
                    if (chartPagerState.currentPage != chunkedList.size - 1) {
                        chartPagerState.animateScrollToPage(chartPagerState.currentPage + 1)
                    }
                }
            },
            moveToNext = {
                coroutineScope.launch {
                    // moveToNext steps to the lower page index, and page 0 is the floor.
                    if (chartPagerState.currentPage != 0) {
                        chartPagerState.animateScrollToPage(chartPagerState.currentPage - 1)
                    }
                }
            },
            onHandScroll = { byCategoryDetailViewModel.setHandScrollPosition(it) },
            selectByYearOrMonth = selectedYearOrMonth,
            onDataSelected = { index ->
                byMonthCategoryViewModel.setSelectedGraphParam(
                        currentPageIndex = page,
                        currentDataIndex = index,
                        chunkedList = chunkedList,
                        selectedMonthOrYear = selectedYearOrMonth
                )
                coroutineScope.launch {
                    // Each chart page holds 12 points; map the selected point to the main pager page.
                    val currentPotition =
                            maxOf(chartPagerState.currentPage * 12 + index, 0)
                    // The target comes from the chart pager's current page, not page: chart page 2
                    // with index 5 gives 29. The jump is not animated.
                    pagerState.scrollToPage(currentPotition)
                }
            }
    )
}
