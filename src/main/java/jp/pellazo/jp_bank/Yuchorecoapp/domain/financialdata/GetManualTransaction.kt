/*
 * Suspends while the repository loads one manual transaction by its string id, then returns the
 * repository's result unchanged, including null.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata

import javax.inject.Inject
import jp.pellazo.jp_bank.Yuchorecoapp.data.FinancialDataRepository
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.ManualTransaction

class GetManualTransaction @Inject constructor(
    private val repository: FinancialDataRepository,
) : suspend (String) -> ManualTransaction? {
    override suspend operator fun invoke(id: String): ManualTransaction? {
        return repository.getManualTransaction(id)
    }
}
