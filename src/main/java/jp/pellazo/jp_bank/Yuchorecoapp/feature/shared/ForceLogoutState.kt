package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared

/**
 * State reducer that raises the forceLoggedOutEvent event, leaving other fields as they were.
 */
object ForceLogoutState : (SessionViewModel.State) -> SessionViewModel.State {
    override fun invoke(state: SessionViewModel.State): SessionViewModel.State =
        state.copy(forceLoggedOutEvent = Event.ON)
}
