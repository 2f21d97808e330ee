/*
 * On leaving composition, clears the view model's financial summary and yearly lists; the Unit key
 * keeps recompositions from restarting it.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect

@Composable
internal fun ByMonthDetailClearListsDisposable(
    byMonthDetailViewModel: ByMonthDetailViewModel,
) = DisposableEffect(Unit) {
    onDispose {
        byMonthDetailViewModel.clearFinancialSummaryList()
        byMonthDetailViewModel.clearFinancialSummaryYearList()
    }
}
