/*
 * Passes the repository's account Flow straight through without filtering or mapping, so callers
 * collect the list and any later emissions.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata

import javax.inject.Inject

import jp.pellazo.jp_bank.Yuchorecoapp.data.FinancialDataRepository
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Account

import kotlinx.coroutines.flow.Flow

class GetAccounts @Inject constructor(
    private val repository: FinancialDataRepository
) {
    operator fun invoke(): Flow<List<Account>> = repository.getAccounts()
}
