/*
 * Produces a copy of the PointDetailsViewModel state with user replaced by the User captured at
 * construction; all other fields keep their values.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.model.user.User

internal class SetUserData(
		private val user: User,
	) : Function1<PointDetailsViewModel.State, PointDetailsViewModel.State> {
		override fun invoke(state: PointDetailsViewModel.State): PointDetailsViewModel.State {
            return state.copy(
                user = user,
            )
        }
	}
