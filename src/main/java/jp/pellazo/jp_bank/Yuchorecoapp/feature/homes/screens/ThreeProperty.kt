/*
 * Property reference object whose get reads the three flag from a NotificationSetViewModel.State.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import kotlin.jvm.internal.PropertyReference1Impl

internal object ThreeProperty : PropertyReference1Impl(NotificationSetViewModel.State::class.java, "three", "getThree()Z", 0) {
    public override operator fun get(receiver: Any?): Any? {
        // Any other receiver fails the cast.
        return (receiver as NotificationSetViewModel.State).three
    }
}
