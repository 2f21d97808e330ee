/*
 * Builds a copy of the session with its serialized tokens reset to their protobuf default.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation

import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.SessionProto

internal val userSessionManagerClear2: suspend (SessionProto) -> SessionProto = {
    it.toBuilder().clearSerializedTokens().build()
}
