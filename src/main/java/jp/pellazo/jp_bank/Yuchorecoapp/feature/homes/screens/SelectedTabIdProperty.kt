/*
 * Singleton Kotlin property reference to selectedTabId on SessionViewModel.State, the one
 * reference here whose owner is not DigitalMoneyDetailsViewModel.State.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.SessionViewModel

import kotlin.jvm.internal.PropertyReference1Impl

// Property reference to SessionViewModel.State.selectedTabId
internal object SelectedTabIdProperty : PropertyReference1Impl(
    SessionViewModel.State::class.java,
    "selectedTabId",
    "getSelectedTabId()Ljava/lang/String;",
    0
) {
    /**
     * Casting fails for any receiver that is not a SessionViewModel.State.
     */
    override fun get(receiver: Any?): Any? = (receiver as SessionViewModel.State).selectedTabId
}
