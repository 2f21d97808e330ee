/*
 * Suspending function object bound to a receiver; it forwards each User to that receiver's
 * setUserData, so the method can be passed as a (User) -> Unit callback.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.model.user.User
import kotlin.jvm.internal.AdaptedFunctionReference

private class PointDetailsViewModelSetUserData(receiver: Any) :
    AdaptedFunctionReference(2, receiver, PointDetailsViewModel::class.java, "setUserData", "setUserData(Ljp/pellazo/jp_bank/Yuchorecoapp/model/user/User;)V", 4),
    suspend (User) -> Unit {
    /**
     * The cast throws ClassCastException if the receiver is not a PointDetailsViewModel.
     */
    override suspend fun invoke(user: User) {
        (receiver as PointDetailsViewModel).setUserData(user)
    }
}
