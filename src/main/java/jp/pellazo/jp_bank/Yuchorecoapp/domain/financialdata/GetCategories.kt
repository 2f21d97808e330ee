/*
 * Returns the repository's category Flow unchanged and adds no filtering, sorting or error
 * handling, so any exception reaches the caller.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata

import javax.inject.Inject

import jp.pellazo.jp_bank.Yuchorecoapp.data.FinancialDataRepository
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Category

import kotlinx.coroutines.flow.Flow

class GetCategories @Inject constructor(
    private val repository: FinancialDataRepository
) {
    operator fun invoke(): Flow<List<Category>> = repository.getCategories()
}
