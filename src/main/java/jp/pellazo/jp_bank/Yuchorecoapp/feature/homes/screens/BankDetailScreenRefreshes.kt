/*
 * Gives reflective read access to the refreshes list of BankDetailsViewModel.State through a
 * property reference.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import kotlin.jvm.internal.PropertyReference1Impl

internal object BankDetailScreenRefreshes : PropertyReference1Impl(
    BankDetailsViewModel.State::class.java,
    "refreshes",
    "getRefreshes()Ljava/util/List;",
    0
) {
    /**
     * Returns the list itself; passing a non-State receiver throws ClassCastException.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as BankDetailsViewModel.State).refreshes
    }
}
