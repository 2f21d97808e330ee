/*
 * State reducer that replaces registrationDate with the given non-null ZonedDateTime, zone kept as
 * supplied, in a copy of State.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import java.time.ZonedDateTime

class SetRegistrationDate(private val date: ZonedDateTime) : (ManualTransactionCreateViewModel.State) -> ManualTransactionCreateViewModel.State {
    override fun invoke(state: ManualTransactionCreateViewModel.State): ManualTransactionCreateViewModel.State {
        return state.copy(registrationDate = date)
    }
}
