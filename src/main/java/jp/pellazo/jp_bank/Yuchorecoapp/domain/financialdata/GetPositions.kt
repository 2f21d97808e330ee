/*
 * Passes the repository's flow of positions through unchanged, so callers get each list it emits
 * without any filtering, sorting or mapping.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata

import javax.inject.Inject
import jp.pellazo.jp_bank.Yuchorecoapp.data.FinancialDataRepository
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Position
import kotlinx.coroutines.flow.Flow

class GetPositions @Inject constructor(
    private val repository: FinancialDataRepository
) : () -> Flow<List<Position>> {
    override operator fun invoke(): Flow<List<Position>> {
        return repository.getPositions()
    }
}
