/*
 * Returns a rebuilt session whose uid field is reset to its default.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation

import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.SessionProto

internal val userSessionManagerClearForLogout6: suspend (SessionProto) -> SessionProto = {
    it.toBuilder().clearUid().build()
}
