/*
 * Forwards a measured height to the view model as a plain Float in dp units, so 48.dp becomes 48f
 * and is not converted to pixels.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import androidx.compose.ui.unit.Dp

internal class CreditDetailTotalHeightSetter(
    private val creditCardDetailsViewModel: CreditCardDetailsViewModel,
) : (Dp) -> Unit {

    override fun invoke(it: Dp) {
        creditCardDetailsViewModel.setTotalCurrentMoneyHeightDp(it.value)
    }

}
