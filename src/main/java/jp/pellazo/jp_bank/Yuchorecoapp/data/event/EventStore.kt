/*
 * Holds two app-wide hot event streams, one of Booleans and one of string lists, which callers
 * emit into and collect through read-only Flow views.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.event

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

@Singleton
class EventStore @Inject constructor() {

    /**
     * With no replay or buffer, emit suspends until current collectors take the value, and the
     * value is dropped if none collect.
     */
    private val _newTransactionsEvent = MutableSharedFlow<Boolean>()
    val newTransactionsEvent: Flow<Boolean> = _newTransactionsEvent

    private val _newSyncAccountsEvent =
        MutableSharedFlow<List<String>>()

    val newSyncAccountsEvent: Flow<List<String>> =
        _newSyncAccountsEvent

    suspend fun emitNewTransaction(event: Boolean) {
        _newTransactionsEvent.emit(event)
    }

    suspend fun emitSyncAccountsEvent(event: List<String>) {
        _newSyncAccountsEvent.emit(event)
    }
}
