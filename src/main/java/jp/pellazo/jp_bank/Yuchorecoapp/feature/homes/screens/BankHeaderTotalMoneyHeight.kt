/*
 * Forwards a measured Dp height to BankDetailsViewModel.setTotalMoneyHeightDp as a one-argument
 * callback.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import androidx.compose.ui.unit.Dp

import kotlin.jvm.internal.Lambda

internal class BankHeaderTotalMoneyHeight(private val bankDetailsViewModel: BankDetailsViewModel) :
    Lambda<Unit>(1), (Dp) -> Unit {
    /**
     * Passes only the Dp's Float value, so the view model receives a bare number.
     */
    override fun invoke(it: Dp) =
        bankDetailsViewModel.setTotalMoneyHeightDp(it.value)
}
