/*
 * Builds the chart area of the by-month detail screen as a composable lambda that runs inside an
 * AnimatedVisibilityScope. It shows a horizontal pager with one page per chunk of chunkedList.
 * Rendering of each page is handed to byMonthDetailPage, together with every state value and view
 * model this function receives.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState

import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.ByMonthOrYear
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummaryList

import kotlinx.coroutines.CoroutineScope

/**
 * Only code can change pages, by scrolling chartPagerState, because userScrollEnabled = false
 * blocks swipes. reverseLayout = true places page 0 at the right end. Height is fixed at 280 dp,
 * and an empty chunkedList yields no pages.
 */
@OptIn(ExperimentalPagerApi::class)
internal fun ByMonthDetailPagerContent(
    chunkedList: List<List<FinancialSummaryList>>,
    chartPagerState: PagerState,
    pagerState: PagerState,
    shouldShowChart: Boolean,
    handScrollPosition: Float,
    selectedMonthOrYear: ByMonthOrYear?,
    coroutineScope: CoroutineScope,
    byMonthDetailViewModel: ByMonthDetailViewModel,
    byMonthCategoryViewModel: ByMonthCategoryViewModel
): @Composable AnimatedVisibilityScope.() -> Unit = {
    HorizontalPager(
        chunkedList.size,
        Modifier
            .fillMaxWidth()
            .height(280.dp),
        state = chartPagerState,
        reverseLayout = true,
        userScrollEnabled = false,
        content = byMonthDetailPage(
            chunkedList,
            pagerState,
            chartPagerState,
            shouldShowChart,
            handScrollPosition,
            selectedMonthOrYear,
            coroutineScope,
            byMonthDetailViewModel,
            byMonthCategoryViewModel
        ),
    )
}
