/*
 * Property reference object that reads originalAccount, a financialdata Account, from a
 * ManualAccountDetailViewModel.State receiver; other receiver types fail the cast in get.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import kotlin.jvm.internal.PropertyReference1Impl

internal object OriginalAccountRef : PropertyReference1Impl(
    ManualAccountDetailViewModel.State::class.java,
    "originalAccount",
    "getOriginalAccount()Ljp/pellazo/jp_bank/Yuchorecoapp/model/financialdata/Account;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as ManualAccountDetailViewModel.State).originalAccount
    }
}
