/*
 * Adapts a Dp callback into CreditCardDetailsViewModel.setTotalMoneyHeightDp, passing the Dp's raw
 * float value.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import androidx.compose.ui.unit.Dp

private class SetTotalMoneyHeightDp(
    private val creditCardDetailsViewModel: CreditCardDetailsViewModel,
) : Function1<Dp, Unit> {
    override fun invoke(dp: Dp) {
        creditCardDetailsViewModel.setTotalMoneyHeightDp(dp.value)
    }
}
