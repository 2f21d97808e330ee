/*
 * Property reference to SessionViewModel.State.selectedTabId, whose getter descriptor returns a
 * String. get casts an untyped receiver to that State before reading.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.SessionViewModel

import kotlin.jvm.internal.PropertyReference1Impl

internal object SelectedTabIdProperty :
    PropertyReference1Impl(
        SessionViewModel.State::class.java,
        "selectedTabId",
        "getSelectedTabId()Ljava/lang/String;",
        0
    ) {
    override fun get(receiver: Any?): Any? = (receiver as SessionViewModel.State).selectedTabId
}
