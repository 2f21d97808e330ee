/*
 * Reducer that writes restartTime into the state's timerStartCount field.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

internal class SetRestartTimeStateReducer(
    private val restartTime: Int
) : (MailAddressConfirmViewModel.State) -> MailAddressConfirmViewModel.State {
    override fun invoke(
        state: MailAddressConfirmViewModel.State
    ): MailAddressConfirmViewModel.State = state.copy(timerStartCount = restartTime)
}
