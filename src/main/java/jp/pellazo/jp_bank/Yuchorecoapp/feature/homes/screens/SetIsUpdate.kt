/*
 * Copies the PointDetailsViewModel state with isUpdate replaced by the flag captured at
 * construction, leaving the rest unchanged.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

internal class SetIsUpdate(
		private val isUpdate: Boolean,
	) : Function1<PointDetailsViewModel.State, PointDetailsViewModel.State> {
		override fun invoke(state: PointDetailsViewModel.State): PointDetailsViewModel.State {
			return state.copy(
					isUpdate = isUpdate
				)
		}
	}
