/*
 * The pager's current page is copied into the view model whenever it changes.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.google.accompanist.pager.PagerState

/**
 * 表示中のページを ViewModel に反映
 */
@Composable
fun PageSelectionSync(
    byMonthCategoryViewModel: ByMonthCategoryViewModel,
    pagerState: PagerState
) {
    // Keying on currentPage relaunches the effect on each page change, as well as on first
    // composition.
    LaunchedEffect(pagerState.currentPage) {
        byMonthCategoryViewModel.setSelectedPage(pagerState.currentPage)
    }
}
