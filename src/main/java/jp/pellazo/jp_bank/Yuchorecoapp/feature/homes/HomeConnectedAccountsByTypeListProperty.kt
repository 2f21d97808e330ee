/*
 * Wraps HomeViewModel.State.accountsByTypeList as a property reference object, so callers holding
 * only a generic receiver can read the account list.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes

import kotlin.jvm.internal.PropertyReference1Impl

internal object HomeConnectedAccountsByTypeListProperty :
        PropertyReference1Impl(HomeViewModel.State::class.java, "accountsByTypeList", "getAccountsByTypeList()Ljp/pellazo/jp_bank/Yuchorecoapp/feature/homes/AccountList;", 0) {
    override fun get(receiver: Any?): Any? {
        // The unchecked cast throws ClassCastException for any receiver other than a
        // HomeViewModel.State.
        return (receiver as HomeViewModel.State).accountsByTypeList
    }
}
