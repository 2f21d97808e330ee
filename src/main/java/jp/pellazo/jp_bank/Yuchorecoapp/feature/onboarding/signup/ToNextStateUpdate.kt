/*
 * Maps a SendEmailViewModel.State to its copy with isLoading false and other fields unchanged.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.signup

/**
 * A singleton usable wherever a state-to-state function is expected.
 */
internal object ToNextStateUpdate : (SendEmailViewModel.State) -> SendEmailViewModel.State {
    override fun invoke(state: SendEmailViewModel.State): SendEmailViewModel.State =
        state.copy(
            isLoading = false
        )
}
