package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared

/**
 * Reducer that stores the given text as errorDescription.
 */
class SetDescriptionState(
    private val description: String
) : (SessionViewModel.State) -> SessionViewModel.State {
    override fun invoke(state: SessionViewModel.State): SessionViewModel.State =
        state.copy(errorDescription = description)
}
