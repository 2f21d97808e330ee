/*
 * On first composition only, the pager scrolls to the page held in the shared IntRef.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.google.accompanist.pager.PagerState
import kotlin.jvm.internal.Ref

/**
 * 初期表示ページへスクロール
 */
@Composable
internal fun ScrollToInitialPage(
    pagerState: PagerState,
    initialPage: Ref.IntRef
) {
    // Because the key is Unit, later changes to initialPage.element do not scroll again.
    LaunchedEffect(Unit) {
        pagerState.scrollToPage(initialPage.element)
    }
}
