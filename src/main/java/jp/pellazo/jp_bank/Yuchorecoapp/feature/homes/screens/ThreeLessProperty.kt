/*
 * Property reference object whose get reads the lessThree flag, not three, from a
 * NotificationSetViewModel.State.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import kotlin.jvm.internal.PropertyReference1Impl

internal object ThreeLessProperty : PropertyReference1Impl(NotificationSetViewModel.State::class.java, "lessThree", "getLessThree()Z", 0) {
    public override operator fun get(receiver: Any?): Any? {
        return (receiver as NotificationSetViewModel.State).lessThree
    }
}
