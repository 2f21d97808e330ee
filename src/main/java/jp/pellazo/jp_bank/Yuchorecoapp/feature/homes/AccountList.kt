/*
 * Accounts grouped by type group, with lookup by group and a flattened list kept in group order.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes

import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.AccountTypeGroup

data class AccountList(
    val accounts: List<AccountListByType>
) {
    val flat by lazy {
        accounts.flatMap { accountListByType ->
            val flatAccounts = accountListByType.holders.map { holder ->
                holder.account
            }

            flatAccounts
        }
    }

    /**
     * Counts groups, not accounts: a group with no holders gives true while flat is empty.
     */
    fun isNotEmpty(): Boolean {
        return accounts.isNotEmpty()
    }

    fun find(type: AccountTypeGroup): AccountListByType? {
        // The first match wins; null when no group matches.
        return accounts.firstOrNull { listByType ->
            listByType.accountTypeGroup == type
        }
    }

    companion object {
        val EMPTY = AccountList(emptyList())
    }
}
