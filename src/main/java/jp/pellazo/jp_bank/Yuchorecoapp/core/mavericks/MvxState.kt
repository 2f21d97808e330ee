package jp.pellazo.jp_bank.Yuchorecoapp.core.mavericks

import com.airbnb.mvrx.MavericksState

/**
 * The base mavericks state from which most feature mavericks states should derive. Ensures that the
 * state always has access to the argument object it was created with.
 *
 * except the state that holds no args, you should use that [MvxStateNoArgs] as a parent instead
 */
abstract class MvxState<A : StateArgs> : MavericksState {
    /**
     * Null until the factory sets it before the view model is created; the setter is internal so
     * feature code cannot replace it.
     */
    var args: A? = null
        internal set
}
