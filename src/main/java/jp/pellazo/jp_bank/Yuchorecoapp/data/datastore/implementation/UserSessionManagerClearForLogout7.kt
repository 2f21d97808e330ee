/*
 * Returns a rebuilt session whose two-factor field is reset to its default.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation

import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.SessionProto

internal val userSessionManagerClearForLogout7: suspend (SessionProto) -> SessionProto = {
    it.toBuilder().clearTwoFactor().build()
}
