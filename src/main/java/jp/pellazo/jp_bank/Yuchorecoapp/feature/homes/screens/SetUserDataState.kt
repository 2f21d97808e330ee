/*
 * A reducer that returns a copy of the details state with user replaced by the User captured at
 * construction.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.model.user.User

class SetUserDataState(
        private val user: User
) : (CreditCardDetailsViewModel.State) -> CreditCardDetailsViewModel.State {

    override fun invoke(state: CreditCardDetailsViewModel.State): CreditCardDetailsViewModel.State {
        return state.copy(user = user)
    }
}
