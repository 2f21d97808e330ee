/*
 * Exposes the repository's category sync as a suspend function object; runCatching catches any
 * exception and the result is ignored, so callers never see a failure.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata

import javax.inject.Inject

import jp.pellazo.jp_bank.Yuchorecoapp.data.FinancialDataRepository

class SyncCategories @Inject constructor(
    private val repository: FinancialDataRepository
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        runCatching {
            repository.syncCategories()
        }
    }
}
