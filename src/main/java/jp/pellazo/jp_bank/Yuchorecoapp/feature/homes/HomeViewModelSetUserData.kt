package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes

import jp.pellazo.jp_bank.Yuchorecoapp.model.user.User
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.AdaptedFunctionReference
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.HomeViewModel.State

/**
 * Suspend function reference bound to a HomeViewModel; the reflective name says setUserData, yet
 * invoke forwards the User and continuation to initSetUserData.
 */
internal class HomeViewModelSetUserData(receiver: HomeViewModel) : AdaptedFunctionReference(2, receiver, HomeViewModel::class.java, "setUserData", "setUserData(Ljp/pellazo/jp_bank/Yuchorecoapp/model/user/User;)V", 4), Function2<User, Continuation<Unit>, Any?>, SuspendFunction {
    override fun invoke(p1: User, p2: Continuation<Unit>): Any? = (this.receiver  as HomeViewModel).initSetUserData(p1,  p2 )
}

/**
 * Reducer that swaps in the given user and leaves every other State field untouched.
 */
internal val userDataState: (User) -> State.() -> State = { user ->
    { copy(user = user) }
}
