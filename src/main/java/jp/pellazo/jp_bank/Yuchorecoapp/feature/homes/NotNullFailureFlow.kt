/*
 * Adapts a flow of nullable failures into a flow of non-null failures by collecting the upstream
 * through NotNullFailureCollector.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes

import jp.pellazo.jp_bank.Yuchorecoapp.model.result.UsecaseResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NotNullFailureFlow(private val flow: Flow<UsecaseResult.Failure?>) : Flow<UsecaseResult.Failure> {
    override suspend fun collect(collector: FlowCollector<UsecaseResult.Failure>) {
        // Each call collects the upstream flow again, wrapping the caller's collector so nulls are
        // filtered before they reach it.
        flow.collect(NotNullFailureCollector<UsecaseResult.Failure>(collector))
    }
}
