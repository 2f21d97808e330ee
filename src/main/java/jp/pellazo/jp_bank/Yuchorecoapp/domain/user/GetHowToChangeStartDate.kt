/*
 * Suspending wrapper that returns TokenStore's HowToChangeStartDate unchanged, with no fallback,
 * so a null from the store reaches the caller as null.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.user

import javax.inject.Inject

import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.TokenStore
import jp.pellazo.jp_bank.Yuchorecoapp.model.session.HowToChangeStartDate

class GetHowToChangeStartDate @Inject constructor(
    private val tokenStore: TokenStore
){
    suspend operator fun invoke(): HowToChangeStartDate? = tokenStore.getHowToChangeStartDate()
}
