/*
 * Returns the repository's position flow for the given string id unchanged; the id is forwarded
 * without checks, so blank or unknown ids behave as the repository decides.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata

import javax.inject.Inject
import jp.pellazo.jp_bank.Yuchorecoapp.data.FinancialDataRepository
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Position
import kotlinx.coroutines.flow.Flow

class GetPositionsFromId @Inject constructor(
    private val repository: FinancialDataRepository,
) : (String) -> Flow<List<Position>> {
    override operator fun invoke(id: String): Flow<List<Position>> {
        return repository.getPositionsFromId(id)
    }
}
