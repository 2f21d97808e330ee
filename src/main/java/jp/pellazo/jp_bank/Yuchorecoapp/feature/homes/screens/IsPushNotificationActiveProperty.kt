/*
 * Property reference object whose get reads isPushNotification from the shared
 * SessionViewModel.State, not from the notification settings state.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.SessionViewModel

import kotlin.jvm.internal.PropertyReference1Impl

internal object IsPushNotificationActiveProperty : PropertyReference1Impl(SessionViewModel.State::class.java, "isPushNotification", "isPushNotification()Z", 0) {
    public override operator fun get(receiver: Any?): Any? {
        // Any other receiver, null included, fails the cast.
        return (receiver as SessionViewModel.State).isPushNotification
    }
}
