package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.utils

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.MavericksViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Suspends until the async value [prop] reads from the state has completed and gives its value:
 * null when it failed.
 */
suspend fun <S : MavericksState, T> MavericksViewModel<S>.awaitAsync(prop: (S) -> Async<T>): T? =
    stateFlow.map(prop).first { it.complete }.invoke()
