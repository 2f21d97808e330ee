/*
 * Suspending use case that returns TokenStore.getUnreadSetting() unchanged; the result is a
 * non-null UnreadSetting and store errors are not caught here.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.user

import javax.inject.Inject

import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.TokenStore
import jp.pellazo.jp_bank.Yuchorecoapp.model.session.UnreadSetting

class GetUnreadSetting @Inject constructor(
    private val tokenStore: TokenStore
) : suspend () -> UnreadSetting  {
    override suspend operator fun invoke(): UnreadSetting {
        return tokenStore.getUnreadSetting()
    }
}
