/*
 * Forwards each new-password text change straight to PWChangeViewModel.newPasswordChanged without
 * altering the string.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.password

private class NewPasswordChangedHandler(
    private val viewModel: PWChangeViewModel,
) : (String) -> Unit {
    override fun invoke(p1: String) {
        viewModel.newPasswordChanged(p1)
    }

}
