package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.State

/**
 * Runs when the owning effect leaves composition.
 */
internal class SecuritiesCashDetailHandScrollReset(
    private val securityCashDetailsViewModel: SecurityCashDetailsViewModel,
    private val selectedTabIdDelegate: State<String?>,
) : DisposableEffectResult {
    override fun dispose() {
        // Reset the chart's hand scroll position when leaving while the home tab is selected
        if (selectedTabIdDelegate.value == "home") {
            // On tabs other than "home", the stored position is kept.
            securityCashDetailsViewModel.setHandScrollPosition(-1.0f)
        }
    }
}
