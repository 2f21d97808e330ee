/*
 * Exposes HomeViewModel.State.user as a property reference object, so code expecting a
 * one-receiver property can read a state's user.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes

import kotlin.jvm.internal.PropertyReference1Impl

internal object ConnectedBodyUserProperty :
        PropertyReference1Impl(HomeViewModel.State::class.java, "user", "getUser()Ljp/pellazo/jp_bank/Yuchorecoapp/model/user/User;", 0) {
    override fun get(receiver: Any?): Any? {
        // A receiver that is not a HomeViewModel.State makes this cast throw ClassCastException.
        return (receiver as HomeViewModel.State).user
    }
}
