/*
 * Calls isFormValid() on the state at each invocation rather than reading a field.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.login

internal object IsFormValidSelector : (LoginViewModel.State) -> Boolean {
    override fun invoke(p1: LoginViewModel.State) = p1.isFormValid()
}
