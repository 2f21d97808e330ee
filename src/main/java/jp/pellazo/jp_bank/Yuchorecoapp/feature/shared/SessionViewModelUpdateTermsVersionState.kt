/*
 * Reducer that ends a pending terms confirmation: it clears the confirm flag and nulls the current
 * terms version.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared

internal object SessionViewModelUpdateTermsVersionState : (SessionViewModel.State) -> SessionViewModel.State {
    override fun invoke(state: SessionViewModel.State) = state.copy(
        shouldConfirmTermsOfService = false
        , currentTermsOfVersion = null
    )
}
