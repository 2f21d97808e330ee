/*
 * When this composable leaves the composition, both of the view model's financial summary lists
 * are emptied.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect

/**
 * 画面破棄時に明細リストをクリア
 */
@Composable
internal fun ByCategoryDetailListsDisposable(
    byCategoryDetailViewModel: ByCategoryDetailViewModel
) {
    // The Unit key means recomposition never restarts the effect, so the lists are cleared only on
    // removal.
    DisposableEffect(Unit) {
        onDispose {
            byCategoryDetailViewModel.clearFinancialSummaryList()
            byCategoryDetailViewModel.clearFinancialSummaryByYearList()
        }
    }
}
