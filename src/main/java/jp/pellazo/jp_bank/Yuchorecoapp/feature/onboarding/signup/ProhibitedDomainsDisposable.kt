package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.signup

import androidx.compose.runtime.DisposableEffectResult

/**
 * Resets the prohibited domains state when the sign-up screen leaves composition.
 */
class ProhibitedDomainsDisposable(
    private val signUpViewModel: SignUpViewModel,
) : DisposableEffectResult {
    /**
     * Runs when the effect leaves composition, returning the prohibited-domains state to NONE.
     */
    override fun dispose() {
        signUpViewModel.setProhibitedDomainsState(SignUpViewModel.ProhibitedDomainsState.NONE)
    }
}
