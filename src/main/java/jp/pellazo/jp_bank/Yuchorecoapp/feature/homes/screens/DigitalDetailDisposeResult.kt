/*
 * Runs when the owning disposable effect leaves composition, and resets the view model's hand
 * scroll position to -1 only while the selected tab is "home".
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.State

class DigitalDetailDisposeResult(
    private val digitalMoneyDetailsViewModel: DigitalMoneyDetailsViewModel,
    private val selectedTabIdDelegate: State<String>,
) : DisposableEffectResult {
    override fun dispose() {
        // The tab id is read at dispose time, not when this result was created.
        if (selectedTabIdDelegate.value == "home") {
            digitalMoneyDetailsViewModel.handScrollPosition = -1f
        }
    }
}
