/*
 * Returns a rebuilt session with notification cleared, copying every other field unchanged.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation

import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.SessionProto

internal val userSessionManagerClearForLogout5: suspend (SessionProto) -> SessionProto = {
    it.toBuilder().clearNotification().build()
}
