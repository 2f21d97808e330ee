/*
 * Gives reflective read access to selectedTabId on SessionViewModel.State, not on
 * BankDetailsViewModel.State, through a property reference.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.SessionViewModel

import kotlin.jvm.internal.PropertyReference1Impl

internal object BankDetailScreenSelectedTabId : PropertyReference1Impl(
    SessionViewModel.State::class.java,
    "selectedTabId",
    "getSelectedTabId()Ljava/lang/String;",
    0
) {
    /**
     * Returns the String tab id read from a receiver that must be a SessionViewModel.State.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as SessionViewModel.State).selectedTabId
    }
}
