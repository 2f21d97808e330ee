/*
 * Returns a copy of the session with unreadSetting replaced by the stored string, so it can be
 * applied as a session transform.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation

import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.SessionProto

internal class UnreadSettingUpdate(private val setting: String) {
    operator fun invoke(session: SessionProto): SessionProto {
        return session
            .toBuilder()
            .setUnreadSetting(setting)
            .build()
    }
}
