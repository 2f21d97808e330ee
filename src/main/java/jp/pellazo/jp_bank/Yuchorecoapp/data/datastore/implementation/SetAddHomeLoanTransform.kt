/*
 * Rebuilds a session through its builder with the add-home-loan field set to the given state
 * string, keeping all other fields as they were.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation

import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.SessionProto

internal class SetAddHomeLoanTransform(
    private val state: String,
) : suspend (SessionProto) -> SessionProto {
    override suspend fun invoke(session: SessionProto): SessionProto {
        return session.toBuilder()
            .setAddHomeLoan(state)
            .build()
    }
}
