/*
 * Stores the given list of RefreshesAccountGroups as the refreshes field of a copied
 * PointDetailsViewModel state, with no filtering or reordering.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.model.refreshes.RefreshesAccountGroups

internal class SetRefreshesData(
		private val refreshes: List<RefreshesAccountGroups>,
	) : Function1<PointDetailsViewModel.State, PointDetailsViewModel.State> {
		override fun invoke(state: PointDetailsViewModel.State): PointDetailsViewModel.State {
			return state.copy(
					refreshes = refreshes
				)
		}
	}
