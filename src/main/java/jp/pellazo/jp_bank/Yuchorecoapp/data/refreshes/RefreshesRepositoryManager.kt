/*
 * Serves refresh data by combining a remote API, a preferences data store and a local database
 * behind the RefreshesRepository interface. Remote calls start a refresh or fetch the latest one,
 * and map the response's data to a Refresh model. Callers can then store that model through
 * insertRefreshes, which converts it to an entity first. Stored refreshes and account groups come
 * back as flows of models mapped from entities, while the last successful refresh time lives in
 * the data store.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.refreshes

import java.time.ZonedDateTime
import javax.inject.Inject
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.AppDispatchers
import jp.pellazo.jp_bank.Yuchorecoapp.data.RefreshesRepository
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.RefreshesDataStore
import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.LocalDb
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.RefreshesApi
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto.RefreshesRequestDto
import jp.pellazo.jp_bank.Yuchorecoapp.model.refreshes.Refresh
import jp.pellazo.jp_bank.Yuchorecoapp.model.refreshes.RefreshesAccountGroups
import jp.pellazo.jp_bank.Yuchorecoapp.model.refreshes.RefreshesLast
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import timber.log.Timber

class RefreshesRepositoryManager @Inject constructor(
    private val refreshesApi: RefreshesApi,
    private val refreshesDataStore: RefreshesDataStore,
    private val localDb: LocalDb,
    private val dispatchers: AppDispatchers
) : RefreshesRepository {

    override fun getLastSuccessRefreshTime(): Flow<ZonedDateTime?> =
        refreshesDataStore.lastSuccessRefreshTime

    override suspend fun setLastSuccessRefreshTime(time: ZonedDateTime) =
        withContext(dispatchers.io) {
            refreshesDataStore.setLastSuccessRefreshTime(time)
        }

    /**
     * Sends the full-refresh flag in the request body and maps only the response's data field;
     * unlike the other reads, it does not switch to the io dispatcher here.
     */
    override suspend fun startRefresh(isFullRefresh: Boolean): Refresh =
        refreshesApi.startRefresh(RefreshesRequestDto(isFullRefresh)).data.toModel()

    override suspend fun getLatestRefresh(): Refresh =
        withContext(dispatchers.io) {
            val lastRefresh  = refreshesApi.getLastRefresh().data
            lastRefresh.toModel()
        }

    override suspend fun insertRefreshes(refresh: Refresh) =
        refresh.toEntity().also {
            Timber.d("Got Log insertRefreshes: $it" )
        }.let { localDb.insertRefreshes(it) }

    override suspend fun getRefreshes(): Flow<List<RefreshesLast>> =
        withContext(dispatchers.io) {
            // mapNotNull drops any row whose toModel gives null, so the list can hold fewer items
            // than there are stored rows.
            localDb.getRefreshes().map { it.mapNotNull { e -> e.toModel() } }
        }

    override suspend fun insertRefreshesAccountGroups(refreshesAccountGroups: List<RefreshesAccountGroups>) =
        refreshesAccountGroups.map { op -> op.toEntity() }.also {
            Timber.d("Got Log insertRefreshes: $refreshesAccountGroups" )
        }.let { localDb.insertRefreshesAccountGroups(it) }

    override suspend fun getRefreshesAccountGroups(): Flow<List<RefreshesAccountGroups>> =
        withContext(dispatchers.io) {
            localDb.getRefreshesAccountGroups().map { it.map { e -> e.toModel() } }
        }

    override suspend fun deleteRefreshesAccountGroups(refreshesAccountGroups: List<Int>) {
        // An empty id list skips the database call entirely.
        if(refreshesAccountGroups.size > 0){
            localDb.deleteRefreshesAccountGroups(refreshesAccountGroups)
        }
    }

    /**
     * Clears every stored account group, whatever its id.
     */
    override suspend fun deleteRefreshesAccountGroupsAll() = localDb.deleteRefreshesAccountGroupsAll()
}
