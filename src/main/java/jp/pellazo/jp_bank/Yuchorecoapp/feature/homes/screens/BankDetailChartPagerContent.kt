/*
 * Renders a fixed-height pager of charts for one account, with one page for each chunk of monthly
 * financial summaries. Two PagerState objects are involved. Each chart page reads the current page
 * of the other pager, and the page-select callback receives both pagers, so selecting chart data
 * can act on that second pager. User swiping is turned off. Pages change only through the back,
 * next and select callbacks, which run in the given coroutine scope. Hand-scroll changes go
 * straight to the view model.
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

/**
 * chunkedList sets the page count, so an empty list shows no pages. Debit card accounts get the
 * DebitCard chart type and all others get BankDetail.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
internal fun BankDetailChart(
    chunkedList: List<List<FinancialSummaryList>>,
    chartPagerState: PagerState,
    pagerState: PagerState,
    accountInfo: Account,
    shouldShowChart: Boolean,
    handScrollPosition: Float,
    coroutineScope: CoroutineScope,
    bankDetailsViewModel: BankDetailsViewModel,
) {
    // With reverseLayout, page 0 sits at the right edge and higher indexes lie to its left. The
    // back action is wired to ChartNextPageCallback, which also receives chunkedList, and the next
    // action is wired to ChartPreviousPageCallback.
    HorizontalPager(
        count = chunkedList.size, modifier = Modifier
            .fillMaxWidth()
            .height(280.dp), state = chartPagerState,
        reverseLayout = true,
        itemSpacing = 0.dp,
        content = {
            CombinedChartBankView(
                accountInfo = accountInfo,
                financialSummariesByMonth = chunkedList[it],
                chartPagerState = chartPagerState,
                currentData = pagerState.currentPage,
                chartViewType = if (accountInfo.isDebitCard) ChartViewType.DebitCard else ChartViewType.BankDetail,
                handScrollPosition = handScrollPosition,
                ownPageIndex = it,
                shouldShowChart = shouldShowChart,
                moveToBack = ChartNextPageCallback(coroutineScope, chartPagerState, chunkedList),
                moveToNext = ChartPreviousPageCallback(coroutineScope, chartPagerState),
                onHandScroll = bankDetailsViewModel::setHandScrollPosition,
                onDataSelected = ChartPageSelectCallback(coroutineScope, chartPagerState, pagerState),
            )
        }, userScrollEnabled = false,
    )
}
