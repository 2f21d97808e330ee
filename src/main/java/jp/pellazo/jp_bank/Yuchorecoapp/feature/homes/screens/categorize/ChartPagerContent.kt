/*
 * Lays out a full-width horizontal pager of fixed height with one page per inner list of
 * chunkedList, so an empty chunkedList shows no pages. ChartPageContent draws each page and gets
 * every argument unchanged plus its page index. This composable only hosts the pages and keeps no
 * state of its own. Both pager states and the coroutine scope belong to the caller, which must
 * move chartPagerState to change the visible page.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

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
 * The opt-in is needed because HorizontalPager, PagerState and the count, reverseLayout and
 * userScrollEnabled parameters come from the experimental Accompanist pager API, not the
 * foundation pager.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
internal fun ChartPagerContent(
    chunkedList: List<List<FinancialSummaryList>>,
    chartPagerState: PagerState,
    pagerState: PagerState,
    categoryId: String?,
    shouldShowChart: Boolean,
    handScrollPosition: Float,
    coroutineScope: CoroutineScope,
    byCategoryDetailViewModel: ByCategoryDetailViewModel,
    selectedYearOrMonth: ByMonthOrYear?,
    byMonthCategoryViewModel: ByMonthCategoryViewModel
) {
    // Pages run in reverse order and cannot be swiped; only chartPagerState moves them.
    HorizontalPager(
        count = chunkedList.size,
        state = chartPagerState,
        modifier = Modifier
            .fillMaxWidth()
            .height(280.dp),
        reverseLayout = true,
        userScrollEnabled = false
    ) { pageIndex ->
        ChartPageContent(
            chunkedList = chunkedList,
            chartPagerState = chartPagerState,
            pagerState = pagerState,
            categoryId = categoryId,
            shouldShowChart = shouldShowChart,
            handScrollPosition = handScrollPosition,
            coroutineScope = coroutineScope,
            byCategoryDetailViewModel = byCategoryDetailViewModel,
            selectedYearOrMonth = selectedYearOrMonth,
            byMonthCategoryViewModel = byMonthCategoryViewModel,
            page = pageIndex
        )
    }
}
