/*
 * Jumps the pager straight to initialPage without animation, suspending until the scroll finishes.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

@OptIn(ExperimentalPagerApi::class)
suspend fun scrollToInitialPage(pagerState: PagerState, initialPage: Int) {
    pagerState.scrollToPage(page = initialPage)
}
