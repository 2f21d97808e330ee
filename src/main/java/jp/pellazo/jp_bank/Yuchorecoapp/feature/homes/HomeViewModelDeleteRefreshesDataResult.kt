/*
 * Reducer storing the Async<Boolean> from the refresh deletion in isDeleted, so its loading,
 * success or failure value reaches the state.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes

import com.airbnb.mvrx.Async

internal object HomeViewModelDeleteRefreshesDataResult: Function2<HomeViewModel.State, Async<Boolean>, HomeViewModel.State> {
    override operator fun invoke(state: HomeViewModel.State, it: Async<Boolean>): HomeViewModel.State = state.copy(
        isDeleted = it,
    )
}
