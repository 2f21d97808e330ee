/*
 * Returns a session rebuilt from the given one with its remote config id set to the given id;
 * other fields are kept.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation

import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.SessionProto

internal class SetRemoteConfigIdTransform(
    private val id: String,
) : suspend (SessionProto) -> SessionProto {
    override suspend fun invoke(session: SessionProto): SessionProto {
        return session.toBuilder()
            .setRemoteConfigId(id)
            .build()
    }
}
