/*
 * Shows the chunked financial summaries as a right-to-left pager of combined charts, one chunk per
 * page. Each page gets the chart pager state, the outer pager's current page and the hand scroll
 * position. Its callbacks launch page scrolls in the given coroutine scope and keep the index
 * within zero to chunk count minus one. A hand scroll resets the view model's position to -1.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState

import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.tlvChart.ChartViewType
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.tlvChart.view.CombinedChartBankView
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Account
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummaryList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The chart pager state is shared between the pager and every chart page, so a scroll started from
 * any page's callback moves the whole pager.
 */
@Composable
internal fun DigitalDetailAnimatedContent(
    chunkedList: List<List<FinancialSummaryList>>,
    chartPagerState: PagerState,
    accountInfo: Account,
    pagerState: PagerState,
    shouldShowChart: Boolean,
    handScrollPosition: Float,
    coroutineScope: CoroutineScope,
    digitalMoneyDetailsViewModel: DigitalMoneyDetailsViewModel,
) {
    // Pages are only changed through the chart callbacks, not by swiping.
    HorizontalPager(
        count = chunkedList.size,
        modifier =
            Modifier
                .fillMaxWidth()
                .height(280.dp),
        state = chartPagerState,
        reverseLayout = true,
        userScrollEnabled = false,
    ) { index ->
        CombinedChartBankView(
            accountInfo = accountInfo,
            financialSummariesByMonth = chunkedList[index],
            chartPagerState = chartPagerState,
            currentData = pagerState.currentPage,
            chartViewType = ChartViewType.DigitalMoneyDetail,
            handScrollPosition = handScrollPosition,
            ownPageIndex = index,
            shouldShowChart = shouldShowChart,
            onDataSelected = { selectedIndex ->
                coroutineScope.launch {
                    // The check reads the outer pager's current page, while the scroll moves the
                    // chart pager.
                    if (selectedIndex != pagerState.currentPage) {
                        chartPagerState.scrollToPage(selectedIndex)
                    }
                }
            },
            moveToNext = {
                coroutineScope.launch {
                    // Guards the lower bound, like the right scroll, so page 0 stays on page 0.
                    if (chartPagerState.currentPage > 0) {
                        // Moving to next lowers the index, which with reverseLayout shows the page
                        // to the right.
                        chartPagerState.scrollToPage(
                            chartPagerState.currentPage - 1,
                        )
                    }
                }
            },
            onHandScroll = { scrollPosition ->
                digitalMoneyDetailsViewModel.setHandScrollPosition(-1f)
            },
            moveToBack = {
                coroutineScope.launch {
                    // Upper bound: with 3 chunks, page 2 gives 2 + 1 = 3, which is not below 3, so
                    // the pager stays on page 2.
                    if (chartPagerState.currentPage + 1 < chunkedList.size) {
                        chartPagerState.scrollToPage(
                            chartPagerState.currentPage + 1,
                        )
                    }
                }
            },
        )
    }
}
