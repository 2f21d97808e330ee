/*
 * Property reference object whose get reads the credit flag from a NotificationSetViewModel.State.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import kotlin.jvm.internal.PropertyReference1Impl

internal object CreditProperty : PropertyReference1Impl(NotificationSetViewModel.State::class.java, "credit", "getCredit()Z", 0) {
    public override operator fun get(receiver: Any?): Any? {
        // Any receiver that is not a State, null included, fails the cast and throws.
        return (receiver as NotificationSetViewModel.State).credit
    }
}
