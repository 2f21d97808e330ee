/*
 * Exposes the newTransactionsEvent held in HomeViewModel.State as a property reference object, for
 * code that reads state properties generically.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes

import kotlin.jvm.internal.PropertyReference1Impl

internal object HomeConnectedNewTransactionsEventProperty :
        PropertyReference1Impl(HomeViewModel.State::class.java, "newTransactionsEvent", "getNewTransactionsEvent()Ljp/pellazo/jp_bank/Yuchorecoapp/feature/shared/Event;", 0) {
    override fun get(receiver: Any?): Any? {
        // Any receiver other than a HomeViewModel.State throws ClassCastException here.
        return (receiver as HomeViewModel.State).newTransactionsEvent
    }
}
