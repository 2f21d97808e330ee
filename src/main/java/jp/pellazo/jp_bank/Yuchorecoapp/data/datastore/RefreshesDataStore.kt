/*
 * Contract for refresh bookkeeping: the last successful refresh time, the last category fetch time
 * and a transactions cursor, each observed as a nullable Flow and set through suspending methods,
 * plus a clear operation.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.datastore

import java.time.ZonedDateTime

import kotlinx.coroutines.flow.Flow

interface RefreshesDataStore {
    val lastSuccessRefreshTime: Flow<ZonedDateTime?>
    val lastCategoriesFetchedTime: Flow<ZonedDateTime?>
    val transactionsCursor: Flow<String?>

    suspend fun setLastSuccessRefreshTime(date: ZonedDateTime)
    suspend fun setCategoriesFetchedTime(date: ZonedDateTime)
    suspend fun setTransactionsCursor(cursor: String)
    suspend fun clearRefreshes()
}
