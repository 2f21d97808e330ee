/*
 * State reducer that returns a copy with amount replaced; a null sum clears the amount instead of
 * keeping the old one.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

class SetAmount(private val sum: Double?) : (ManualTransactionCreateViewModel.State) -> ManualTransactionCreateViewModel.State {
    override fun invoke(state: ManualTransactionCreateViewModel.State): ManualTransactionCreateViewModel.State {
        return state.copy(amount = sum)
    }
}
