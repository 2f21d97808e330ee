/*
 * Reducer that dismisses any shown dialog by copying the state with dialogContent set to null.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.PointDetailsViewModel.State

private object PointDetailsViewModelClearDialogContent : (PointDetailsViewModel.State) -> PointDetailsViewModel.State {
    override fun invoke(state: State) = state.copy(dialogContent = null)
}
