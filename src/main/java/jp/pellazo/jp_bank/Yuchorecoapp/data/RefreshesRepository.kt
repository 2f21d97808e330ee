/*
 * Contract for starting a refresh, reading the latest one and keeping its local records. The last
 * success time is a Flow that may emit null. Stored account groups are deleted by Int ids or all
 * at once.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data

import jp.pellazo.jp_bank.Yuchorecoapp.model.refreshes.Refresh
import jp.pellazo.jp_bank.Yuchorecoapp.model.refreshes.RefreshesAccountGroups
import jp.pellazo.jp_bank.Yuchorecoapp.model.refreshes.RefreshesLast
import kotlinx.coroutines.flow.Flow
import java.time.ZonedDateTime

interface RefreshesRepository {

    suspend fun startRefresh(isFullRefresh: Boolean) : Refresh

    /**
     * When no refresh has been recorded the API answers 404, which is thrown.
     */
    suspend fun getLatestRefresh(): Refresh

    fun getLastSuccessRefreshTime(): Flow<ZonedDateTime?>

    suspend fun setLastSuccessRefreshTime(time: ZonedDateTime)

    /**
     * These suspend calls return Flows, so callers must already be in a coroutine before
     * collecting.
     */
    suspend fun getRefreshes(): Flow<List<RefreshesLast>>
    suspend fun getRefreshesAccountGroups(): Flow<List<RefreshesAccountGroups>>
    suspend fun insertRefreshes(refresh: Refresh)
    suspend fun insertRefreshesAccountGroups(refreshesAccountGroups: List<RefreshesAccountGroups>)
    suspend fun deleteRefreshesAccountGroups(refreshesAccountGroups: List<Int>)
    suspend fun deleteRefreshesAccountGroupsAll()


}
