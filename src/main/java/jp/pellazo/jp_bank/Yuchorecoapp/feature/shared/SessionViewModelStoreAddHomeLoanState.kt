package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared

import com.airbnb.mvrx.Async

/**
 * Reducer that stores the request's Async result in state.storeAddHomeLoanAsync, leaving other fields untouched.
 */
internal object SessionViewModelStoreAddHomeLoanState
    : (SessionViewModel.State, Async<Boolean>) -> SessionViewModel.State {
    override fun invoke(
        state: SessionViewModel.State,
        async: Async<Boolean>
    ) = state.copy(
        storeAddHomeLoanAsync = async
    )
}
