/*
 * Exposes HomeViewModel.State.hasFinancialData as a property reference object for generic readers.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes

import kotlin.jvm.internal.PropertyReference1Impl

internal object HomeMainHasFinancialDataProperty :
        PropertyReference1Impl(HomeViewModel.State::class.java, "hasFinancialData", "getHasFinancialData()Ljava/lang/Boolean;", 0) {
    override fun get(receiver: Any?): Any? {
        // The getter returns a boxed java.lang.Boolean, so the result can be null as well as true
        // or false.
        return (receiver as HomeViewModel.State).hasFinancialData
    }
}
