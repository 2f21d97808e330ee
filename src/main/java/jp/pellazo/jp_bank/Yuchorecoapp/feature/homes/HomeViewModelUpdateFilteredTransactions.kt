/*
 * Builds a predicate that accepts transactions whose accountId is in the given id list; an empty
 * list accepts none.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes

import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Transaction

internal val updateFilteredTransactions: (List<String>) -> (Transaction) -> Boolean =
    { filteredAccounts ->
        {
            it.accountId in filteredAccounts
        }
    }
