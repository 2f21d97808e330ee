/*
 * Returns a copy of the PointDetailsViewModel state with guidance set to null and every other
 * field unchanged.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

internal object ClearGuidance : Function1<PointDetailsViewModel.State, PointDetailsViewModel.State> {
    override fun invoke(state: PointDetailsViewModel.State): PointDetailsViewModel.State {
        return state.copy(
            guidance = null
        )
    }
}
