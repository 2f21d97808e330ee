package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import androidx.compose.runtime.State

/**
 * Runs when the effect leaves composition; it reads the tab id at that moment, not when the effect
 * started.
 */
class PointsDetailDisposeEffect(
private val pointDetailsViewModel: PointDetailsViewModel,
private val selectedTabIdDelegate: State<String?>,
) : androidx.compose.runtime.DisposableEffectResult {
    override fun dispose() {
        // Reset the chart hand position when leaving while the home tab is selected
        if (this.selectedTabIdDelegate.value == "home") {
            // Minus one is the value written on this reset.
            this.pointDetailsViewModel.setHandScrollPosition(-1f)
        }
    }
}
