/*
 * The same kind of hand-built reference, here for the Boolean isUpdated of the notification
 * settings state. get returns the value boxed as Any and throws ClassCastException for a receiver
 * of another type.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import kotlin.jvm.internal.PropertyReference1Impl

/**
 * Boolean "is" property, so the JVM getter is isUpdated() rather than getIsUpdated().
 */
internal object NotificationSetIsUpdatedProperty : PropertyReference1Impl(NotificationSetViewModel.State::class.java, "isUpdated", "isUpdated()Z", 0) {
    public override operator fun get(receiver: Any?): Any? {
        return (receiver as NotificationSetViewModel.State).isUpdated
    }
}
