package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State

@Composable
internal fun ByMonthDetailTabDisposable(
    byMonthDetailViewModel: ByMonthDetailViewModel,
    selectedTabId: State<String>
) = DisposableEffect(selectedTabId.value) {
    // The key is the selected tab, so a tab change also disposes and runs this with the new value;
    // a leave from the by-month category tab resets to -1.
    val tabId = selectedTabId.value
    onDispose {
        // Reset the stored scroll position when leaving while the by-month category tab is selected
        if (tabId == "by_month_category") {
            byMonthDetailViewModel.setHandScrollPosition(-1f)
        }
    }
}
