/*
 * Reducer built with a Guidance value that copies the prior state with guidance replaced by that
 * value.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.Guidance

internal class SetGuidanceUpdate(
    private val guidance: Guidance
): (SecurityCashDetailsViewModel.State) -> SecurityCashDetailsViewModel.State {
    override fun invoke(prev: SecurityCashDetailsViewModel.State) = prev.copy(
        guidance = guidance
    )
}
