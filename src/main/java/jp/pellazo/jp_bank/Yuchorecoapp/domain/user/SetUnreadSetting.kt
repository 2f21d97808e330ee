/*
 * Hands an UnreadSetting unchanged to TokenStore.setUnreadSetting; nothing is caught here, so any
 * exception from the store reaches the caller.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.user

import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.TokenStore
import jp.pellazo.jp_bank.Yuchorecoapp.model.session.UnreadSetting
import javax.inject.Inject

class SetUnreadSetting @Inject constructor(
    private val tokenStore: TokenStore
) {
    suspend operator fun invoke(
        unreadSetting: UnreadSetting
    ) = tokenStore.setUnreadSetting(unreadSetting)
}
