/*
 * A stateless reducer object for the digital money details view model.
 * DigitalMoneySetGuidanceReducer built with null gives the same result, but this one needs no new
 * instance per call.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

/**
 * Sets guidance to null and leaves every other field of the state unchanged.
 */
internal object DigitalMoneyClearGuidanceReducer :
    (DigitalMoneyDetailsViewModel.State) -> DigitalMoneyDetailsViewModel.State {
        override fun invoke(setState: DigitalMoneyDetailsViewModel.State): DigitalMoneyDetailsViewModel.State {
            return setState.copy(guidance = null)
        }
}
