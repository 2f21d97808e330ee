/*
 * State reducer that sets shouldRepeat directly; SetTransactionFromSummary instead derives the
 * same flag from whether a repeat id exists.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

class SetShouldRepeat(private val shouldRepeat: Boolean) : (ManualTransactionCreateViewModel.State) -> ManualTransactionCreateViewModel.State {
    override fun invoke(state: ManualTransactionCreateViewModel.State): ManualTransactionCreateViewModel.State {
        return state.copy(shouldRepeat = shouldRepeat)
    }
}
