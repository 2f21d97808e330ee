/*
 * State reducer that returns a copy with categoryEntityKey set to the given id; passing null
 * clears any existing key.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

class SetCategoryEntityKey(private val id: String?) : (ManualTransactionCreateViewModel.State) -> ManualTransactionCreateViewModel.State {
    override fun invoke(state: ManualTransactionCreateViewModel.State): ManualTransactionCreateViewModel.State {
        return state.copy(categoryEntityKey = id)
    }
}
