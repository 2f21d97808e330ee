/*
 * Forwards the date string, unchecked, to the repository and returns its account Flow as is. The
 * expected format is left to the repository.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata

import javax.inject.Inject

import jp.pellazo.jp_bank.Yuchorecoapp.data.FinancialDataRepository
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Account

import kotlinx.coroutines.flow.Flow

class GetAccountsFromDate @Inject constructor(
    private val repository: FinancialDataRepository
) {
    operator fun invoke(date: String): Flow<List<Account>> = repository.getAccountsFromDate(date)
}
