/*
 * Returns a copy of the session with uid replaced by the constructor value, leaving the rest of
 * the session as it was.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation

import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.SessionProto

internal class UidUpdate(private val uid: String) {
    operator fun invoke(session: SessionProto): SessionProto {
        return session
            .toBuilder()
            .setUid(uid)
            .build()
    }
}
