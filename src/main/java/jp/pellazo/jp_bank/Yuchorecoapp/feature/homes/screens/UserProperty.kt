/*
 * Singleton Kotlin property reference that reads user, a User, from a
 * DigitalMoneyDetailsViewModel.State.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import kotlin.jvm.internal.PropertyReference1Impl

// Property reference to State.user
internal object UserProperty : PropertyReference1Impl(
    DigitalMoneyDetailsViewModel.State::class.java,
    "user",
    "getUser()Ljp/pellazo/jp_bank/Yuchorecoapp/model/user/User;",
    0
) {
    /**
     * Receivers that are not a State fail the cast with ClassCastException.
     */
    override fun get(receiver: Any?): Any? = (receiver as DigitalMoneyDetailsViewModel.State).user
}
