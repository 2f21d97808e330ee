/*
 * Rebuilds a session with its terms-of-service version field set to the constructor's version
 * string; every other field carries over from the input.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation

import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.SessionProto

internal class SetConfirmedTermsOfVersionTransform(
    private val version: String,
) : suspend (SessionProto) -> SessionProto {
    override suspend fun invoke(session: SessionProto): SessionProto {
        return session.toBuilder()
            .setTermsOfServiceVersion(version)
            .build()
    }
}
