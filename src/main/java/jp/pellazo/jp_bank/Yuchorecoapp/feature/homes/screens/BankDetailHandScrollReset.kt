/*
 * Resets the chart hand-scroll position to -1 when the disposable effect ends, but only while the
 * selected tab is home.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.State

internal class BankDetailHandScrollReset(
    private val bankDetailsViewModel: BankDetailsViewModel,
    private val selectedTabId: State<String>,
) : DisposableEffectResult {
    override fun dispose() {
        when (selectedTabId.value) {
            "home" -> bankDetailsViewModel.setHandScrollPosition(-1f)
        }
    }
}
