/*
 * Returns a rebuilt session whose pin code field is reset to its default.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation

import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.SessionProto

internal val userSessionManagerClearForLogout3: suspend (SessionProto) -> SessionProto = {
    it.toBuilder().clearPinCode().build()
}
