/*
 * Returns a copy of the given session with showOutOfScopeOfAggregation set to the flag held from
 * construction, leaving other fields as they were.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation

import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.SessionProto

internal class ShowOutOfScopeOfAggregationUpdate(private val showOutOfScope: Boolean) {
    operator fun invoke(session: SessionProto): SessionProto {
        return session
            .toBuilder()
            .setShowOutOfScopeOfAggregation(showOutOfScope)
            .build()
    }
}
