/*
 * Adapts the shared EventStore to EventRepository by handing out its flows and forwarding emits
 * unchanged, so producers and collectors that hold the repository meet through that one store.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.event

import javax.inject.Inject
import jp.pellazo.jp_bank.Yuchorecoapp.data.EventRepository
import kotlinx.coroutines.flow.Flow

internal class EventRepositoryManager @Inject constructor(private val eventStore: EventStore) :
    EventRepository {
    /**
     * The flows are the same objects EventStore exposes, not copies.
     */
    override fun getNewTransactionsEvent(): Flow<Boolean?> = eventStore.newTransactionsEvent

    override fun getNewSyncAccountsEvent(): Flow<List<String>> =
        eventStore.newSyncAccountsEvent

    /**
     * Suspends until the store's emit returns.
     */
    override suspend fun emitNewTransaction(event: Boolean) {
        eventStore.emitNewTransaction(event)
    }

    override suspend fun emitSyncAccountsEvent(event: List<String>) {
        eventStore.emitSyncAccountsEvent(event)
    }
}
