/*
 * Starts LoginViewModel.login, passing an empty lambda so its callback does nothing.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.login

internal class LoginAction(private val loginViewModel: LoginViewModel) : () -> Unit {
    override fun invoke() {
        loginViewModel.login { }
    }
}
