/*
 * Reducer that swaps State's user for the given User and keeps every other field through copy.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.model.user.User

/**
 * ユーザ情報
 *
 * @property user 情報
 */
data class UserDataChange(private val user: User
) : (BankDetailsViewModel.State) -> BankDetailsViewModel.State {
    override fun invoke(state: BankDetailsViewModel.State): BankDetailsViewModel.State {

        return state.copy(
            user = user
        )
    }
}
