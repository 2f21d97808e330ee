/*
 * Property reference object that reads popBackToHomeEvent, a shared Event, from a
 * ManualAccountDetailViewModel.State receiver; get casts without a check and throws for other
 * receivers.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import kotlin.jvm.internal.PropertyReference1Impl

internal object PopBackToHomeEventRef : PropertyReference1Impl(
    ManualAccountDetailViewModel.State::class.java,
    "popBackToHomeEvent",
    "getPopBackToHomeEvent()Ljp/pellazo/jp_bank/Yuchorecoapp/feature/shared/Event;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as ManualAccountDetailViewModel.State).popBackToHomeEvent
    }
}
