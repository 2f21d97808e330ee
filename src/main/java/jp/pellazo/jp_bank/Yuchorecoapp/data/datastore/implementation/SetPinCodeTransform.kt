/*
 * Rebuilds a session with its pin code field set to the given string, stored as passed, since no
 * checks are made here.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation

import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.SessionProto

internal class SetPinCodeTransform(
    private val code: String,
) : suspend (SessionProto) -> SessionProto {
    override suspend fun invoke(session: SessionProto): SessionProto {
        return session.toBuilder()
            .setPinCode(code)
            .build()
    }
}
