/*
 * Forwards the repository's getRefreshes Flow as the Flow of RefreshesLast lists, adding no
 * filtering or mapping; invoke is a suspend function.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.refreshes

import javax.inject.Inject
import jp.pellazo.jp_bank.Yuchorecoapp.data.RefreshesRepository
import jp.pellazo.jp_bank.Yuchorecoapp.model.refreshes.RefreshesLast
import kotlinx.coroutines.flow.Flow

class GetRefreshesLast @Inject constructor(
    private val repository: RefreshesRepository
) : suspend () -> Flow<List<RefreshesLast>> {
    override suspend fun invoke(): Flow<List<RefreshesLast>> =
        repository.getRefreshes()
}
