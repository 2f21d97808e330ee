/*
 * Reducer that replaces the state's newEmail with the given address.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

internal class SetNewMailStateReducer(
    private val newEmail: String
) : (MailAddressConfirmViewModel.State) -> MailAddressConfirmViewModel.State {
    override fun invoke(
        state: MailAddressConfirmViewModel.State
    ): MailAddressConfirmViewModel.State = state.copy(newEmail = newEmail)
}
