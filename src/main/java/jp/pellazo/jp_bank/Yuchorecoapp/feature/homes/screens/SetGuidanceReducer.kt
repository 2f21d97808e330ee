/*
 * Reducer bound to one Guidance when it is built; each call copies the state with guidance
 * replaced by it.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.Guidance

private class SetGuidanceReducer(private val guidance: Guidance) :
    (BankDetailsViewModel.State) -> BankDetailsViewModel.State {
    override fun invoke(currentState: BankDetailsViewModel.State) =
        currentState.copy(guidance = guidance)
}
