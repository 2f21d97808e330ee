/*
 * One type group's accounts, each paired with an unread flag; pairedAccounts turns the holders
 * into account-to-flag pairs, built on first read and kept in holder order.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes

import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Account
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.AccountTypeGroup

data class AccountListByType(
    val holders: List<Holder>,
    val accountTypeGroup: AccountTypeGroup
) {
    data class Holder(
        val account: Account,
        val isUnread: Boolean,
    )

    val pairedAccounts by lazy {
        holders.map { holder ->
            holder.account to holder.isUnread
        }
    }
}
