/*
 * A stateless reducer for the digital money details view model. Only dialogContentCase changes,
 * and a state that already has none comes back as an equal copy.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

/**
 * Removes any dialog content from the state, so no dialog is shown until a new case is set.
 */
internal object DigitalMoneyClearDialogContentReducer:
    (DigitalMoneyDetailsViewModel.State) -> DigitalMoneyDetailsViewModel.State {
    override fun invoke(setState: DigitalMoneyDetailsViewModel.State): DigitalMoneyDetailsViewModel.State {
        return setState.copy(dialogContentCase = null)
    }
}
