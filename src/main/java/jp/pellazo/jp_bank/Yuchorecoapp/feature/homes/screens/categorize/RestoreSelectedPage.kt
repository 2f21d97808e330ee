/*
 * Asks the view model for the page to show, scrolls the pager there, and leaves the index in
 * initSelectedPage so the caller keeps it for later calls.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

import androidx.compose.runtime.State

import com.google.accompanist.pager.PagerState

import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.ByMonthOrYear
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummaryList

import kotlin.jvm.internal.Ref

suspend fun restoreSelectedPage(
    initSelectedPage: Ref.IntRef,
    viewModel: ByMonthCategoryViewModel,
    pagerState: PagerState,
    selectedMonthOrYear: State<ByMonthOrYear>,
    financialSummariesByYear: State<List<FinancialSummaryList>>,
    financialSummariesByMonth: State<List<FinancialSummaryList>>
) {
    // The old index goes in as the starting point, with yearly summaries when the mode is ByYear
    // and monthly ones for any other mode.
    initSelectedPage.element = viewModel.getSelectedPageIndex(
        initSelectedPage.element,
        selectedMonthOrYear.value,
        if (selectedMonthOrYear.value == ByMonthOrYear.ByYear) financialSummariesByYear.value else financialSummariesByMonth.value
    )
    pagerState.scrollToPage(initSelectedPage.element)
}
