/*
 * Builds a copy of the session with both the unread setting and the
 * show-out-of-scope-of-aggregation field cleared in one pass.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation

import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.SessionProto

internal val userSessionManagerClearForLogout10: suspend (SessionProto) -> SessionProto = {
    it.toBuilder().clearUnreadSetting().clearShowOutOfScopeOfAggregation().build()
}
