/*
 * Turns a flow of TransactionEntity lists into a flow of Transaction lists, handing each
 * downstream collector to TransactionFromDateMapCollector for the per-list conversion.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.financialdata

import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.entity.TransactionEntity
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Transaction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * TransactionEntity のリストの Flow を Transaction のリストの Flow に変換する
 */
class TransactionFromDateMap(
    private val flow: Flow<List<TransactionEntity>>,
) : Flow<List<Transaction>> {

    /**
     * Nothing runs until this is called; every call restarts the wrapped flow, and a failure
     * upstream or during conversion surfaces here.
     */
    override suspend fun collect(
        collector: FlowCollector<List<Transaction>>,
    ) = flow.collect(TransactionFromDateMapCollector<List<TransactionEntity>>(collector))
}
