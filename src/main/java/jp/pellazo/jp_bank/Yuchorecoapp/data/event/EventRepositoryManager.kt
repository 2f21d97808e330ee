package jp.pellazo.jp_bank.Yuchorecoapp.data.event

import javax.inject.Inject
import jp.pellazo.jp_bank.Yuchorecoapp.data.EventRepository
import kotlinx.coroutines.flow.Flow

/**
 * Thin pass-through, so all subscribers share the single EventStore streams.
 */
internal class EventRepositoryManager @Inject constructor(private val eventStore: EventStore) :
    EventRepository {
    /**
     * Read once at construction; the flows are the same objects EventStore exposes, not copies.
     */
    override val newTransactionsEvent: Flow<Boolean> = eventStore.newTransactionsEvent

    override val newSyncAccountsEvent: Flow<List<String>> =
        eventStore.newSyncAccountsEvent

    /**
     * Suspends until every current subscriber has taken the value, as EventStore's flows have no
     * buffer.
     */
    override suspend fun emitNewTransaction(event: Boolean) {
        eventStore.emitNewTransaction(event)
    }

    override suspend fun emitSyncAccountsEvent(event: List<String>) {
        eventStore.emitSyncAccountsEvent(event)
    }
}
