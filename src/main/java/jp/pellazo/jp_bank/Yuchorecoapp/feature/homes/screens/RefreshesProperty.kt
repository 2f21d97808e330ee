/*
 * Singleton Kotlin property reference that reads the refreshes list from a
 * DigitalMoneyDetailsViewModel.State.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import kotlin.jvm.internal.PropertyReference1Impl

// Property reference to State.refreshes
internal object RefreshesProperty : PropertyReference1Impl(
    DigitalMoneyDetailsViewModel.State::class.java,
    "refreshes",
    "getRefreshes()Ljava/util/List;",
    0
) {
    /**
     * The result is typed as Any, so callers cast it back to a List.
     */
    override fun get(receiver: Any?): Any? = (receiver as DigitalMoneyDetailsViewModel.State).refreshes
}
