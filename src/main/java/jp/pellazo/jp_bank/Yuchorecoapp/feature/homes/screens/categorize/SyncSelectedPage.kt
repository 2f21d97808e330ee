/*
 * Pushes the pager's currentPage into ByMonthCategoryViewModel.setSelectedPage, so the stored
 * selection follows the pager whenever this runs.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

@OptIn(ExperimentalPagerApi::class)
suspend fun syncSelectedPage(
    byMonthCategoryViewModel: ByMonthCategoryViewModel,
    pagerState: PagerState
) {
    byMonthCategoryViewModel.setSelectedPage(pagerState.currentPage)
}
