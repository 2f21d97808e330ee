/*
 * Keeps the view model in step with the pager by watching its current page for as long as the
 * calling coroutine runs.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow

import com.google.accompanist.pager.PagerState

import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.ByMonthOrYear
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummaryList

import kotlinx.coroutines.flow.collectLatest

suspend fun syncPagerWithPageFlow(
    pagerState: PagerState,
    viewModel: ByMonthCategoryViewModel,
    selectedMonthOrYear: State<ByMonthOrYear>,
    financialSummariesByYear: State<List<FinancialSummaryList>>,
    financialSummariesByMonth: State<List<FinancialSummaryList>>
) {
    // collectLatest drops the work for a page once a newer page value arrives.
    snapshotFlow { pagerState.currentPage }.collectLatest {
        // Paging parameters change only for page changes seen while a scroll is in progress, and
        // both summary lists go in whatever the mode. The selected page below is stored for every
        // emission.
        if (pagerState.isScrollInProgress) {
            viewModel.setPagingParam(
                selectedMonthOrYear.value,
                it,
                financialSummariesByYear.value,
                financialSummariesByMonth.value
            )
        }
        viewModel.setSelectedPage(pagerState.currentPage)
    }
}
