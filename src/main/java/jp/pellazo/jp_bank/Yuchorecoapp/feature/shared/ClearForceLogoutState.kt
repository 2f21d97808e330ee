package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared

// Raises the force-logout event once the logout has gone through.
object ClearForceLogoutState : (SessionViewModel.State) -> SessionViewModel.State {
    /**
     * Copies the state with forceLoggedOutEvent set to Event.ON; other fields stay unchanged.
     */
    override fun invoke(state: SessionViewModel.State): SessionViewModel.State =
        state.copy(forceLoggedOutEvent = Event.ON)
}
