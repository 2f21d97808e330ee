/*
 * A hand-written Kotlin property reference for State.user: the constructor gives the owner class,
 * the property name and its JVM getter signature, and get reads the value directly.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import kotlin.jvm.internal.PropertyReference1Impl

@Suppress("UNCHECKED_CAST")
private object SecuritiesPositionsUserProperty : PropertyReference1Impl(
    SecuritiesPositionsDetailsViewModel.State::class.java,
    "user",
    "getUser()Ljp/pellazo/jp_bank/Yuchorecoapp/model/user/User;",
    0
) {
    /**
     * Casts receiver to State and returns its user; other receiver types throw.
     */
    override operator fun get(receiver: Any?) =
        (receiver as SecuritiesPositionsDetailsViewModel.State).user
}
