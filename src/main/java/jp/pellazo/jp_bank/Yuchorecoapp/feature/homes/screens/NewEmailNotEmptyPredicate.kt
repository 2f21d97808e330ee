/*
 * Passes only when the state already holds a non-empty newEmail.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

class NewEmailNotEmptyPredicate : suspend (MailAddressConfirmViewModel.State) -> Boolean {
    override suspend fun invoke(state: MailAddressConfirmViewModel.State): Boolean =
        state.newEmail.isNotEmpty()
}
