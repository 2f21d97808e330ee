/*
 * Emits and exposes two event streams: a new-transaction flag, whose Flow may carry null, and
 * lists of account ids to sync.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data

import kotlinx.coroutines.flow.Flow

interface EventRepository {

    suspend fun emitNewTransaction(event: Boolean)

    fun getNewTransactionsEvent(): Flow<Boolean?>

    suspend fun emitSyncAccountsEvent(event: List<String>)

    fun getNewSyncAccountsEvent(): Flow<List<String>>

}
