/*
 * Builds a callback that passes a measured Dp height, as its raw float value, to the view model.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import androidx.compose.ui.unit.Dp

private fun pointsHeaderTotalHeightCallback(
    pointDetailsViewModel: PointDetailsViewModel,
): (Dp) -> Unit = { height ->
    pointDetailsViewModel.setTotalMoneyHeightDp(height.value)
}
