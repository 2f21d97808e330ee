/*
 * Rebuilds a session with the given Boolean written to the V2 guidance field, so applying this
 * transform only ever changes that V2 field.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation

import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.SessionProto

internal class SetShouldNeverShowGuidanceTransform(
    private val shouldNeverShowGuidance: Boolean,
) : suspend (SessionProto) -> SessionProto {
    override suspend fun invoke(session: SessionProto): SessionProto {
        return session.toBuilder()
            .setShouldNeverShowGuidanceV2(shouldNeverShowGuidance)
            .build()
    }
}
