/*
 * A reducer that copies the details state with isUpdate set to the flag captured when the reducer
 * was built.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

class SetIsUpdateState(
    private val isUpdate: Boolean
) : (CreditCardDetailsViewModel.State) -> CreditCardDetailsViewModel.State {

    override fun invoke(state: CreditCardDetailsViewModel.State): CreditCardDetailsViewModel.State {
        return state.copy(isUpdate = isUpdate)
    }
}
