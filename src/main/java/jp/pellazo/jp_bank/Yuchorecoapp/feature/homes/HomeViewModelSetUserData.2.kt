package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes

import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.HomeViewModel.State
import jp.pellazo.jp_bank.Yuchorecoapp.model.user.User

/**
 * Reducer that swaps in the given user and leaves every other State field untouched.
 */
internal val userDataState: (User) -> State.() -> State = { user ->
    { copy(user = user) }
}
