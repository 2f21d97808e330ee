package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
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
 * Renders the chart pager for the digital money detail screen, one page per chunk of chunkedList.
 */
internal class DigitalDetailAnimatedContent(
    private val chunkedList: List<List<FinancialSummaryList>>,
    private val chartPagerState: PagerState,
    private val accountInfo: Account,
    private val pagerState: PagerState,
    private val shouldShowChart: Boolean,
    private val handScrollPosition: State<Float>,
    private val coroutineScope: CoroutineScope,
    private val digitalMoneyDetailsViewModel: DigitalMoneyDetailsViewModel,
) {
    /**
     * The animatedVisibilityScope parameter is not read; it is accepted only so the call site can
     * pass it.
     */
    @Composable
    operator fun invoke(
        @Suppress("UNUSED_PARAMETER") animatedVisibilityScope: AnimatedVisibilityScope,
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
                homeViewList = chunkedList[index],
                pagerState = chartPagerState,
                scrollChangeIndex = pagerState.currentPage,
                screenType = ChartViewType.DigitalMoneyDetail,
                setHandScroll = handScrollPosition.value,
                currentIndex = index,
                isScroll = shouldShowChart,
                chartActiveCallBack = { selectedIndex ->
                    coroutineScope.launch {
                        // This compares against pagerState, the outer pager, not chartPagerState,
                        // so a selection equal to the outer page never moves the chart.
                        if (selectedIndex != pagerState.currentPage) {
                            chartPagerState.scrollToPage(selectedIndex)
                        }
                    }
                },
                scrollLeftCallBack = {
                    coroutineScope.launch {
                        // There is no lower bound check here, unlike the right scroll, so page 0
                        // asks for page -1.
                        chartPagerState.scrollToPage(
                            chartPagerState.currentPage - 1,
                        )
                    }
                },
                updateHandPostCallBack = { scrollPosition ->
                    digitalMoneyDetailsViewModel.handScrollPosition = -1f
                },
                scrollRightCallBack = {
                    coroutineScope.launch {
                        // Guards the upper bound: with 3 chunks, currentPage 2 gives 3, which is
                        // not below 3, so no scroll happens.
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
}
