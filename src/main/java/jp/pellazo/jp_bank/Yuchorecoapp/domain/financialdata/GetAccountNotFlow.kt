/*
 * Gives a suspending, one-shot read of the account list from the repository, for callers that want
 * a plain list rather than a Flow.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata

import javax.inject.Inject

import jp.pellazo.jp_bank.Yuchorecoapp.data.FinancialDataRepository
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Account

class GetAccountNotFlow @Inject constructor(
    private val repository: FinancialDataRepository
) {
    suspend operator fun invoke(): List<Account> = repository.getAccountsNotFlow()
}
