package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared

/**
 * Reducer that stores the given text as description.
 */
class SetDescriptionState(
    private val description: String
) : (SessionViewModel.State) -> SessionViewModel.State {
    override fun invoke(state: SessionViewModel.State): SessionViewModel.State =
        state.copy(description = description)
}
