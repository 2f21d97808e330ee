/*
 * Returns a copy of the state whose guidance is the value given at construction; all other fields
 * stay the same.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.Guidance

internal class GuidanceReducer(
    private val guidance: Guidance
) : (CreditCardDetailsViewModel.State) -> CreditCardDetailsViewModel.State {
    override fun invoke(
        state: CreditCardDetailsViewModel.State
    ) = state.copy(guidance = guidance)
}
