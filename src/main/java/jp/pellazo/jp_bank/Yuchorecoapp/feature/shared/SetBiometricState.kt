package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared

/**
 * Reducer that sets isBiometric to the given flag.
 */
class SetBiometricState(
    private val biometricState: Boolean
) : (SessionViewModel.State) -> SessionViewModel.State {
    override fun invoke(state: SessionViewModel.State): SessionViewModel.State =
        state.copy(isBiometric = biometricState)
}
