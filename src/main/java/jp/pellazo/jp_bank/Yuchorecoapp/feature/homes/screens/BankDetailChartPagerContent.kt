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
 * Pager over chunked summary lists; each chunk becomes one chart page, so an empty chunkedList
 * yields a pager with no pages.
 */
@OptIn(ExperimentalPagerApi::class)
internal class BankDetailChartPagerContent(
    private val chunkedList: List<List<FinancialSummaryList>>,
    private val chartPagerState: PagerState,
    private val pagerState: PagerState,
    private val accountInfo: Account,
    private val shouldShowChart: Boolean,
    private val handScrollPosition: State<Float>,
    private val coroutineScope: CoroutineScope,
    private val bankDetailsViewModel: BankDetailsViewModel,
) {
    /**
     * The animatedVisibilityScope argument is accepted but not read inside the body.
     */
    @Composable
    operator fun invoke(
        @Suppress("UNUSED_PARAMETER") animatedVisibilityScope: AnimatedVisibilityScope,
    ) {
        // Pages are laid out in reverse, so page 0 sits at the right edge, and user swiping is
        // disabled; page changes only come through the next, previous and page-index actions
        // passed to the chart.
        HorizontalPager(
            count = chunkedList.size, modifier = Modifier
                .fillMaxWidth()
                .height(280.dp), state = chartPagerState,
            reverseLayout = true,
            itemSpacing = 0.dp,
            content = {
                CombinedChartBankView(
                    accountInfo = accountInfo,
                    financialSummaryList = chunkedList[it],
                    chartPagerState = chartPagerState,
                    initialPage = pagerState.currentPage,
                    chartViewType = if (accountInfo.isDebitCard()) ChartViewType.DebitCard else ChartViewType.BankDetail,
                    handScrollPosition = handScrollPosition.value,
                    position = it,
                    shouldShowChart = shouldShowChart,
                    chartNextPage = ChartNextPageAction(coroutineScope, chartPagerState, chunkedList),
                    chartPrevPage = ChartPrevPageAction(coroutineScope, chartPagerState),
                    onChartItemSelected = ChartItemSelectedAction(bankDetailsViewModel),
                    onChartPageChange = ChartPageIndexAction(coroutineScope, chartPagerState, pagerState),
                )
            }, userScrollEnabled = false,
        )
    }
}
