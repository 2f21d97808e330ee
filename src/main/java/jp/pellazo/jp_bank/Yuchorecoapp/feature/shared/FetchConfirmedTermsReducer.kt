package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared

// Reducer to reset the outdated terms of service state before fetching confirmed terms
internal class FetchConfirmedTermsReducer : (SessionViewModel.State) -> SessionViewModel.State {
    override fun invoke(state: SessionViewModel.State): SessionViewModel.State {
        // Clears any earlier outdated-terms flag before a new fetch, so a stale result does not
        // stay visible.
        return state.copy(
                shouldConfirmTermsOfService = false,
                currentTermsOfVersion = null
        )
    }
}
