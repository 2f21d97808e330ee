/*
 * Singleton Kotlin property reference that reads the Float handScrollPosition from a
 * DigitalMoneyDetailsViewModel.State.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import kotlin.jvm.internal.PropertyReference1Impl

// Property reference to State.handScrollPosition
internal object HandScrollPositionProperty : PropertyReference1Impl(
    DigitalMoneyDetailsViewModel.State::class.java,
    "handScrollPosition",
    "getHandScrollPosition()F",
    0
) {
    /**
     * The Float result comes back boxed as Any.
     */
    override fun get(receiver: Any?): Any? = (receiver as DigitalMoneyDetailsViewModel.State).handScrollPosition
}
