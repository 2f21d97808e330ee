/*
 * Hands back the repository's Flow of RefreshesAccountGroups lists untouched; since invoke is
 * declared suspend, it can only be called from a coroutine or another suspend function.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.refreshes

import javax.inject.Inject
import jp.pellazo.jp_bank.Yuchorecoapp.data.RefreshesRepository
import jp.pellazo.jp_bank.Yuchorecoapp.model.refreshes.RefreshesAccountGroups
import kotlinx.coroutines.flow.Flow

class GetRefreshesAccountGroups @Inject constructor(
    private val repository: RefreshesRepository
) : suspend () -> Flow<List<RefreshesAccountGroups>> {
    override suspend fun invoke(): Flow<List<RefreshesAccountGroups>> =
        repository.getRefreshesAccountGroups()
}
