package jp.pellazo.jp_bank.Yuchorecoapp.core.mavericks

import com.airbnb.mvrx.MavericksViewModel

/**
 * The base mavericks [ViewModel] that should be used for all feature mavericks view models. Before
 * using ensure that the accompanying [MavericksState] is derived from [MvxState].
 */
open class MvxViewModel<S : MvxState<out StateArgs>>(initialState: S) : MavericksViewModel<S>(
  initialState
)
