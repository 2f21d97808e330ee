package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes

import jp.pellazo.jp_bank.Yuchorecoapp.model.user.User
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.HomeViewModel.State

/**
 * The home view model's setUserData step as a suspend function: it hands the User on to
 * initSetUserData.
 */
internal class HomeViewModelSetUserData(private val receiver: HomeViewModel) : suspend (User) -> Unit {
    override suspend fun invoke(p1: User) = receiver.initSetUserData(p1)
}
/**
 * Reducer that swaps in the given user and leaves every other State field untouched.
 */
internal val userDataState: (User) -> State.() -> State = { user ->
    { copy(user = user) }
}
