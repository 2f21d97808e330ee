/*
 * Use case that hands the caller's flag straight to TokenStore.setShouldNeverShowGuidance and
 * returns whatever that suspend call returns.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.user

import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.TokenStore
import javax.inject.Inject

class SetShouldNeverShowGuidance @Inject constructor(
    private val tokenStore: TokenStore
) {
    suspend operator fun invoke(
        shouldNeverShowGuidance: Boolean
    ) = tokenStore.setShouldNeverShowGuidance(shouldNeverShowGuidance)
}
