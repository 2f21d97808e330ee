/*
 * Puts the categorize pager back on its first page in month mode with no month or year selected.
 * It does this only while the bottom-nav double-tap flag is set, and does nothing otherwise.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

import androidx.compose.runtime.State

import com.google.accompanist.pager.PagerState

import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.SessionViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.ByMonthOrYear

import kotlin.jvm.internal.Ref

suspend fun resetOnDoubleTap(
    viewModel: ByMonthCategoryViewModel,
    pagerState: PagerState,
    sessionViewModel: SessionViewModel,
    initSelectedPage: Ref.IntRef,
    isBottomNavDoubleTaped: State<Boolean>
) {
    if (isBottomNavDoubleTaped.value) {
        // ページ選択にまつわる状態をリセットする
        viewModel.setSelectedPage(0)
        viewModel.setSelectMonthData(null)
        viewModel.setSelectYearData(null)
        viewModel.setSelectedMonthOrYear(ByMonthOrYear.ByMonth.id)

        pagerState.scrollToPage(0)

        // 実際の処理を行ったあと、フラグを元に戻す
        sessionViewModel.setIsBottomNavDoubleTaped(false)
        // Both flags are cleared only after scrollToPage returns, so a scroll cancelled midway
        // leaves them set and the reset runs again on the next call.
        sessionViewModel.setDoubleTapped(false)
        // ページ選択の値をリセットする
        initSelectedPage.element = 0
    }
}
