package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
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
 * Builds the chart pager for the securities cash detail screen. One page is created per chunk in
 * chunkedList, so an empty list gives a pager with no pages.
 */
internal class SecuritiesCashDetailAnimatedContent(
    private val chunkedList: List<List<FinancialSummaryList>>,
    private val chartPagerState: PagerState,
    private val accountInfo: Account,
    private val pagerState: PagerState,
    private val shouldShowChart: Boolean,
    private val handScrollPositionDelegate: State<Float>,
    private val coroutineScope: CoroutineScope,
    private val securityCashDetailsViewModel: SecurityCashDetailsViewModel,
)  {
    @OptIn(ExperimentalPagerApi::class)
    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        // reverseLayout puts page 0 at the right-hand end. userScrollEnabled is false, so swipes
        // never move this pager; pages change only through the chart callbacks below.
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
                financialSummaryList = chunkedList[page],
                pagerState = chartPagerState,
                pageNo = pagerState.currentPage,
                handScrollPosition =  handScrollPositionDelegate.value,
                pagerIndex = page,
                isFromLumpSum = shouldShowChart,
                onTapToPrevMonth = chartPreviousClick(
                    coroutineScope,
                    chartPagerState,
                    chunkedList
                ),
                onTapToNextMonth = chartNextClick(coroutineScope, chartPagerState),
                chartViewType = ChartViewType.SecuritiesCashDetail,
                onItemClick = chartItemClick(securityCashDetailsViewModel),
                onPageScroll = chartPageChange(
                    coroutineScope,
                    chartPagerState,
                    pagerState
                )
            )
        }
    }
}
