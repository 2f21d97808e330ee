/*
 * Returns a session rebuilt from the given one with its notification field set to the state
 * string; other fields stay unchanged.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation

import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.SessionProto

internal class SetNotificationTransform(
    private val state: String,
) : suspend (SessionProto) -> SessionProto {
    override suspend fun invoke(session: SessionProto): SessionProto {
        return session.toBuilder()
            .setNotification(state)
            .build()
    }
}
