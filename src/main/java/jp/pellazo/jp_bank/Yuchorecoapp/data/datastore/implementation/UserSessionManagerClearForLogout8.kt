/*
 * Returns a rebuilt session with the remote config id cleared and other fields copied unchanged.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation

import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.SessionProto

internal val userSessionManagerClearForLogout8: suspend (SessionProto) -> SessionProto = {
    it.toBuilder().clearRemoteConfigId().build()
}
