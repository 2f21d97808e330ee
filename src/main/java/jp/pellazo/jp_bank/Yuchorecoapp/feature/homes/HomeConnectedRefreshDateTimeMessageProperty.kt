/*
 * Gives generic property readers access to the refresh date and time message string of
 * HomeViewModel.State through a property reference object.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes

import kotlin.jvm.internal.PropertyReference1Impl

internal object HomeConnectedRefreshDateTimeMessageProperty :
        PropertyReference1Impl(HomeViewModel.State::class.java, "refreshDateTimeMessage", "getRefreshDateTimeMessage()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? {
        // The string is returned as is, and a wrong receiver type throws ClassCastException.
        return (receiver as HomeViewModel.State).refreshDateTimeMessage
    }
}
