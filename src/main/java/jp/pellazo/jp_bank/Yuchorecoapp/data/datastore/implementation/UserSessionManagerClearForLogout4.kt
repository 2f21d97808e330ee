/*
 * Returns a rebuilt session whose biometric field is reset to its default.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation

import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.SessionProto

internal val userSessionManagerClearForLogout4: suspend (SessionProto) -> SessionProto = {
    it.toBuilder().clearBiometric().build()
}
