/*
 * Reducer that removes any pending dialog by copying the state with dialogContent set to null.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.signup

private object ClearDialogContentReducer :
    (SendEmailViewModel.State) -> SendEmailViewModel.State {
    override fun invoke(it: SendEmailViewModel.State) = it.copy(dialogContent = null)
}
