/*
 * A suspending transform that returns a copy of the session with its serialized tokens cleared and
 * the input message unchanged.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation

import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.SessionProto

internal val userSessionManagerClearForLogout2: suspend (SessionProto) -> SessionProto = {
    it.toBuilder().clearSerializedTokens().build()
}
