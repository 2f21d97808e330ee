/*
 * Exposes ManualAccountEntity list emissions as ManualAccount lists without changing how many
 * there are or when they arrive. Collecting subscribes to the upstream through a Collector, which
 * maps each list and emits it to the caller.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.financialdata

import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.entity.ManualAccountEntity
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.ManualAccount
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ManualAccountsFlow(
    private val upstream: Flow<List<ManualAccountEntity>>,
) : Flow<List<ManualAccount>> {

    override suspend fun collect(collector: FlowCollector<List<ManualAccount>>) {
        upstream.collect(
            Collector(
                downstream = collector,
            ),
        )
    }

    class Collector(
        private val downstream: FlowCollector<List<ManualAccount>>,
    ) : FlowCollector<List<ManualAccountEntity>> {

        /**
         * Suspends until the downstream has handled the list, so the upstream waits on it before
         * producing the next one.
         */
        override suspend fun emit(value: List<ManualAccountEntity>) {
            downstream.emit(value.map { it.toModel() })
        }
    }
}
