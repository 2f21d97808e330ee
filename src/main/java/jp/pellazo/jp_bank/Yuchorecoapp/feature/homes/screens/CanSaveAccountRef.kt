/*
 * Property reference object that reads the Boolean canSaveAccount from a
 * ManualAccountDetailViewModel.State receiver; any other receiver type fails the cast.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import kotlin.jvm.internal.PropertyReference1Impl

internal object CanSaveAccountRef : PropertyReference1Impl(
    ManualAccountDetailViewModel.State::class.java,
    "canSaveAccount",
    "getCanSaveAccount()Z",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as ManualAccountDetailViewModel.State).canSaveAccount
    }
}
