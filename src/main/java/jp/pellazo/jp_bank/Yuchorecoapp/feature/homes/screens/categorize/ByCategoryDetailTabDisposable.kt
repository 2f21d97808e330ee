/*
 * When this composable leaves the composition, the view model's hand scroll position is set to
 * -1.0f, but only if the selected tab is by_month_category.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State

/**
 * 月別カテゴリタブ選択中に破棄された場合はスクロール位置をリセット
 */
@Composable
internal fun ByCategoryDetailTabDisposable(
    byCategoryDetailViewModel: ByCategoryDetailViewModel,
    selectedTabIdDelegate: State<String>
) {
    DisposableEffect(Unit) {
        onDispose {
            // The tab is read at dispose time, so the latest selection decides whether the reset
            // happens.
            if (selectedTabIdDelegate.value == "by_month_category") {
                byCategoryDetailViewModel.setHandScrollPosition(-1.0f)
            }
        }
    }
}
