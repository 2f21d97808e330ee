/*
 * Forwards failures to a downstream collector while silently dropping null values.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes

import jp.pellazo.jp_bank.Yuchorecoapp.model.result.UsecaseResult
import kotlinx.coroutines.flow.FlowCollector

class NotNullFailureCollector<T>(private val collector: FlowCollector<UsecaseResult.Failure>) : FlowCollector<UsecaseResult.Failure?> {
    override suspend fun emit(value: UsecaseResult.Failure?) {
        // For example, an upstream sequence of null, F1, null, F2 reaches the downstream collector
        // as F1 then F2, in the same order.
        if (value == null) return
        collector.emit(value)
    }
}
