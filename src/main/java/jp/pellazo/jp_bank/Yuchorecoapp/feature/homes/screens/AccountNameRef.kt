/*
 * Property reference object that reads accountName from a ManualAccountDetailViewModel.State
 * receiver.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import kotlin.jvm.internal.PropertyReference1Impl

internal object AccountNameRef : PropertyReference1Impl(
    ManualAccountDetailViewModel.State::class.java,
    "accountName",
    "getAccountName()Ljava/lang/String;",
    0
) {
    override fun get(receiver: Any?): Any? {
        // The cast is unchecked, so a receiver of any other type throws ClassCastException.
        return (receiver as ManualAccountDetailViewModel.State).accountName
    }
}
