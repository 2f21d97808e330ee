/*
 * Composable that shows one chart page per chunk of financial summaries in a horizontal pager,
 * giving each page its index and the whole chunk list. Both pager states, the hand scroll
 * position, the scope and the view model go straight to PointsDetailChartPage, which does each
 * page's work.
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

import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Account
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummaryList

import kotlinx.coroutines.CoroutineScope

@OptIn(
    ExperimentalPagerApi::class,
)
@Composable
fun PointsDetailChartPager(
    chunkedList: List<List<FinancialSummaryList>>,
    chartPagerState: PagerState,
    accountInfo: Account,
    pagerState: PagerState,
    shouldShowChart: Boolean,
    handScrollPosition: Float,
    coroutineScope: CoroutineScope,
    pointDetailsViewModel: PointDetailsViewModel,
) {
    // An empty chunk list gives zero pages; page 0 sits at the right edge, and with swiping off,
    // only code that moves chartPagerState can change the page.
    HorizontalPager(
        count = chunkedList.size,
        modifier = Modifier
                .fillMaxWidth()
                .height(280.dp),
        state = chartPagerState,
        reverseLayout = true,
        userScrollEnabled = false,
    ) { pageIndex ->
        PointsDetailChartPage(
            page = pageIndex,
            accountInfo = accountInfo,
            chunkedList = chunkedList,
            chartPagerState = chartPagerState,
            pagerState = pagerState,
            shouldShowChart = shouldShowChart,
            handScrollPosition = handScrollPosition,
            coroutineScope = coroutineScope,
            pointDetailsViewModel = pointDetailsViewModel,
        )
    }
}
