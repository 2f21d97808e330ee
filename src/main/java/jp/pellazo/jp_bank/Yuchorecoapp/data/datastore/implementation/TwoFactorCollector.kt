/*
 * Sends the two-factor string of each emitted value to the wrapped collector; each value must be a
 * SessionProto, or the cast throws ClassCastException.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation

import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.SessionProto
import kotlinx.coroutines.flow.FlowCollector

class TwoFactorCollector<T>(
    private val collector: FlowCollector<String>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        (value as SessionProto).twoFactor
            .let { collector.emit(it) }
    }
}
