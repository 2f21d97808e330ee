/*
 * Curried State reducer: given a message, it returns a function that copies the receiving State
 * with refreshDateTimeMessage replaced.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes

import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.HomeViewModel.State

internal val refreshDateTimeMessageState: (String) -> State.() -> State =
    { refreshDateTimeMessage ->
        { copy(refreshDateTimeMessage = refreshDateTimeMessage) }
    }
