/*
 * Reducer returning a copy of the home state with dialogContent set to null and all other fields
 * unchanged.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes


internal object HomeViewModelClearDialogContent: Function1<HomeViewModel.State, HomeViewModel.State> {
    override operator fun invoke(state: HomeViewModel.State): HomeViewModel.State = state.copy(
        dialogContent = null
    )
}
