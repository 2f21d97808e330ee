/*
 * Emits false as the new-transaction flag on the event repository, so observers see no new
 * transactions pending.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata

import javax.inject.Inject
import jp.pellazo.jp_bank.Yuchorecoapp.data.EventRepository

class ConsumeNewTransactionsEvent @Inject constructor(
    private val eventRepository: EventRepository
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        eventRepository.emitNewTransaction(false)
    }
}
