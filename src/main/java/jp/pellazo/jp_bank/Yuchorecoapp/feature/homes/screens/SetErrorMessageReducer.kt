/*
 * A state reducer that returns a copy of the given state with its dialog content set to the stored
 * message, keeping every other field as it was.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.DialogContentCase

internal class SetErrorMessageReducer(private val message: DialogContentCase) :
    (DigitalMoneyDetailsViewModel.State) -> DigitalMoneyDetailsViewModel.State {
    override fun invoke(setState: DigitalMoneyDetailsViewModel.State): DigitalMoneyDetailsViewModel.State {
        return setState.copy(dialogContentCase = message)
    }

}
