/*
 * Property reference object that reads registrationDate as a java.time.ZonedDateTime from a
 * ManualAccountDetailViewModel.State receiver; receivers that are not State throw
 * ClassCastException.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import kotlin.jvm.internal.PropertyReference1Impl

internal object RegistrationDateRef : PropertyReference1Impl(
    ManualAccountDetailViewModel.State::class.java,
    "registrationDate",
    "getRegistrationDate()Ljava/time/ZonedDateTime;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as ManualAccountDetailViewModel.State).registrationDate
    }
}
