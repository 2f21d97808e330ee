/*
 * Property reference to selectedTabId on SessionViewModel.State, not a category view model state;
 * its getter returns a String.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.SessionViewModel
import kotlin.jvm.internal.PropertyReference1Impl

internal object SelectedTabIdRef : PropertyReference1Impl(
    SessionViewModel.State::class.java, "selectedTabId",
    "getSelectedTabId()Ljava/lang/String;", 0
) {
    override fun get(receiver: Any?): Any? =
        (receiver as SessionViewModel.State).selectedTabId
}
