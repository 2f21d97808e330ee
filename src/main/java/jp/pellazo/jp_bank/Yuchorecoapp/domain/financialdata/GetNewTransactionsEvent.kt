/*
 * Exposes the event repository's new-transactions flow unchanged, so callers collect its nullable
 * Boolean values with no filtering or mapping here.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata

import javax.inject.Inject
import jp.pellazo.jp_bank.Yuchorecoapp.data.EventRepository
import kotlinx.coroutines.flow.Flow

class GetNewTransactionsEvent @Inject constructor(
    private val eventRepository: EventRepository,
) : () -> Flow<Boolean?> {

    override operator fun invoke(): Flow<Boolean?> {
        return eventRepository.getNewTransactionsEvent()
    }
}
