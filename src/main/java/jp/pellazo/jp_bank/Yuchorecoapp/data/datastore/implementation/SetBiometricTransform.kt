/*
 * Returns a session rebuilt from the given one with its biometric field set to the state string;
 * other fields carry over.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation

import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.SessionProto

internal class SetBiometricTransform(
    private val state: String,
) : suspend (SessionProto) -> SessionProto {
    override suspend fun invoke(session: SessionProto): SessionProto {
        return session.toBuilder()
            .setBiometric(state)
            .build()
    }
}
