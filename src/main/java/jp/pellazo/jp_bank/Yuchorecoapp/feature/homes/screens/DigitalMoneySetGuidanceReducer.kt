/*
 * Captures one guidance value at construction and writes it into the digital money details state
 * each time it is applied. A new instance is needed for each different guidance.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.Guidance

/**
 * Guidance may be null, so applying this can also clear any existing guidance.
 */
internal class DigitalMoneySetGuidanceReducer(private val guidance: Guidance?):
    (DigitalMoneyDetailsViewModel.State) -> DigitalMoneyDetailsViewModel.State {
    override fun invoke(setState: DigitalMoneyDetailsViewModel.State): DigitalMoneyDetailsViewModel.State {
        return setState.copy(guidance = guidance)
    }
}
