/*
 * Property reference object that reads accountSum, a boxed Double, from a
 * ManualAccountDetailViewModel.State receiver.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import kotlin.jvm.internal.PropertyReference1Impl

internal object AccountSumRef : PropertyReference1Impl(
    ManualAccountDetailViewModel.State::class.java,
    "accountSum",
    "getAccountSum()Ljava/lang/Double;",
    0
) {
    override fun get(receiver: Any?): Any? {
        // A receiver that is not a State fails this cast with ClassCastException.
        return (receiver as ManualAccountDetailViewModel.State).accountSum
    }
}
