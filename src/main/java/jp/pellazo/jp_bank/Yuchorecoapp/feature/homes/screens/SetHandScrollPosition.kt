/*
 * Returns a copy of the PointDetailsViewModel state whose handScrollPosition is the Float given at
 * construction; nothing else changes.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

internal class SetHandScrollPosition(
	private val handScrollPosition: Float,
) : Function1<PointDetailsViewModel.State, PointDetailsViewModel.State> {
	override fun invoke(state: PointDetailsViewModel.State): PointDetailsViewModel.State {
		return state.copy(
			handScrollPosition = handScrollPosition,
		)
	}
}
