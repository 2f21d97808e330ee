/*
 * Renders the securities cash detail chart as a horizontal pager with one page per chunk of
 * monthly financial summaries, and each page draws a CombinedChartBankView. Users cannot swipe the
 * pager, so pages change only through the callback objects handed to each chart, which share the
 * coroutine scope and chartPagerState. Data selection also drives the second pagerState, whose
 * current page is passed to every chart. The hand scroll position comes in as a parameter, and
 * changes go back through the view model's setHandScrollPosition.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState

import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.tlvChart.ChartViewType
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.tlvChart.view.CombinedChartBankView
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Account
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummaryList

import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalPagerApi::class)
@Composable
internal fun SecuritiesCashDetailAnimatedContent(
    chunkedList: List<List<FinancialSummaryList>>,
    chartPagerState: PagerState,
    accountInfo: Account,
    pagerState: PagerState,
    shouldShowChart: Boolean,
    handScrollPosition: Float,
    coroutineScope: CoroutineScope,
    securityCashDetailsViewModel: SecurityCashDetailsViewModel,
) {
    // With reverseLayout true, page 0 sits at the trailing end, so higher chunk indices lie toward
    // the start; the fixed 280.dp height keeps every page the same size.
    HorizontalPager(
        count = chunkedList.size,
        modifier = Modifier
            .fillMaxWidth()
            .height(280.dp),
        state = chartPagerState,
        reverseLayout = true,
        userScrollEnabled = false,
    ) { page ->
        CombinedChartBankView(
            accountInfo = accountInfo,
            financialSummariesByMonth = chunkedList[page],
            chartPagerState = chartPagerState,
            currentData = pagerState.currentPage,
            handScrollPosition = handScrollPosition,
            ownPageIndex = page,
            shouldShowChart = shouldShowChart,
            moveToBack = ChartNextPageCallback(
                coroutineScope,
                chartPagerState,
                chunkedList
            ),
            moveToNext = ChartPreviousPageCallback(coroutineScope, chartPagerState),
            chartViewType = ChartViewType.SecuritiesCashDetail,
            onHandScroll = securityCashDetailsViewModel::setHandScrollPosition,
            onDataSelected = ChartPageSelectCallback(
                coroutineScope,
                chartPagerState,
                pagerState
            )
        )
    }
}
