/*
 * Property reference object that reads the Boolean isPlus from a State receiver; the signature
 * shows its getter is isPlus, not getIsPlus.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import kotlin.jvm.internal.PropertyReference1Impl

internal object IsPlusRef : PropertyReference1Impl(
    ManualAccountDetailViewModel.State::class.java,
    "isPlus",
    "isPlus()Z",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as ManualAccountDetailViewModel.State).isPlus
    }
}
