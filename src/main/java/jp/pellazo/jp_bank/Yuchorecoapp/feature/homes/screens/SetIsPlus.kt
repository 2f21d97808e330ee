/*
 * State reducer that sets isPlus, the flag carrying the sign of the unsigned amount kept in State.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

class SetIsPlus(private val isPlus: Boolean) : (ManualTransactionCreateViewModel.State) -> ManualTransactionCreateViewModel.State {
    override fun invoke(state: ManualTransactionCreateViewModel.State): ManualTransactionCreateViewModel.State {
        return state.copy(isPlus = isPlus)
    }
}
