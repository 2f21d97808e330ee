/*
 * Reads the stored isFinishedLoggedIn flag from a LoginViewModel state.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.login

internal object IsFinishedLoggedInSelector : (LoginViewModel.State) -> Boolean {
    override fun invoke(p1: LoginViewModel.State) = p1.isFinishedLoggedIn
}
