/*
 * Signals that new transactions exist by emitting true through the event repository, returning
 * nothing and catching no errors.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata

import javax.inject.Inject
import jp.pellazo.jp_bank.Yuchorecoapp.data.EventRepository

class PostNewTransactionsEvent @Inject constructor(
    private val eventRepository: EventRepository,
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        eventRepository.emitNewTransaction(true)
    }
}
