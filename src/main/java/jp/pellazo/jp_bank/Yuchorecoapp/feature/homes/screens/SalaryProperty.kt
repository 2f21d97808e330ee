/*
 * Property reference object whose get reads the salary flag from a NotificationSetViewModel.State.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import kotlin.jvm.internal.PropertyReference1Impl

internal object SalaryProperty : PropertyReference1Impl(NotificationSetViewModel.State::class.java, "salary", "getSalary()Z", 0) {
    public override operator fun get(receiver: Any?): Any? {
        // The cast throws for any other receiver.
        return (receiver as NotificationSetViewModel.State).salary
    }
}
