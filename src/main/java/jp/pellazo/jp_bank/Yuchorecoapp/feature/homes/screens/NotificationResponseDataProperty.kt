/*
 * Property reference object whose get returns notificationResponseDataList from a
 * NotificationSetViewModel.State, declared as a java.util.List in its descriptor.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import kotlin.jvm.internal.PropertyReference1Impl

internal object NotificationResponseDataProperty : PropertyReference1Impl(NotificationSetViewModel.State::class.java, "notificationResponseDataList", "getNotificationResponseDataList()Ljava/util/List;", 0) {
    public override operator fun get(receiver: Any?): Any? {
        // The cast throws for any other receiver.
        return (receiver as NotificationSetViewModel.State).notificationResponseDataList
    }
}
