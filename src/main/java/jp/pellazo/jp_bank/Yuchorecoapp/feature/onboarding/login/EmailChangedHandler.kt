/*
 * Forwards every new email text to LoginViewModel.emailChanged as a (String) -> Unit callback.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.login

internal class EmailChangedHandler(private val viewModel: LoginViewModel) : (String) -> Unit {
    override fun invoke(p1: String) {
        viewModel.emailChanged(p1)
    }
}
