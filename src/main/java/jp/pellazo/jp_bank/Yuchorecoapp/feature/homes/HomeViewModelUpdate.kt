/*
 * Curried reducer that applies computed home data in a single State copy: the grouped accounts are
 * wrapped in an AccountList and the filtered transactions are stored as given.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes

import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.HomeViewModel.State
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Account
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.AccountSubType
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.TransactionListByPeriod

internal val updateState:
    (List<AccountListByType>, List<Account>, TransactionListByPeriod) -> State.() -> State =
    { accountsByType, allAccounts, filteredTransactions ->
        {
            val list = AccountList(accounts = accountsByType)
            // True when any account is not ManualInput; an empty list, or one holding only manual
            // accounts, gives false.
            val hasAccountConnection = allAccounts.any { it.accountSubtype != AccountSubType.ManualInput }
            copy(
                hasFinancialData = hasAccountConnection,
                accountsByTypeList = list,
                transactionsData = filteredTransactions
            )
        }
    }
