package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import androidx.compose.ui.unit.Dp

// Passes the measured header height to the view model
internal class TotalMoneyHeightSetter(
    private val digitalMoneyDetailsViewModel: DigitalMoneyDetailsViewModel
) :
    (Dp) -> Unit {
    /**
     * Only the numeric dp value is passed on, so the view model stores a plain Float with no unit
     * attached.
     */
    override fun invoke(dp: Dp) {
        digitalMoneyDetailsViewModel.setTotalMoneyHeightDp(dp.value)
    }
}
