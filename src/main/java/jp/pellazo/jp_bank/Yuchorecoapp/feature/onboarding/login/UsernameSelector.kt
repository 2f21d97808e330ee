/*
 * Returns the nullable username from login state, and a null value passes through unchanged.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.login

internal object UsernameSelector : (LoginViewModel.State) -> String? {
    override fun invoke(p1: LoginViewModel.State) = p1.username
}
