/*
 * Returns a callback that forwards a Dp height to setTotalMoneyHeightDp as its plain float, so
 * 48.dp arrives as 48f.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import androidx.compose.ui.unit.Dp

private fun securitiesCashHeaderTotalMoneyHeight(securityCashDetailsViewModel: SecurityCashDetailsViewModel) =
    { it: Dp ->
        securityCashDetailsViewModel.setTotalMoneyHeightDp(it.value)
    }
