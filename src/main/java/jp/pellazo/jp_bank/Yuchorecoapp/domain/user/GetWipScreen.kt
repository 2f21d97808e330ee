/*
 * Reads the stored WipScreen from TokenStore and returns WipScreen.NONE if reading throws, so
 * callers never get an exception.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.user

import javax.inject.Inject

import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.TokenStore
import jp.pellazo.jp_bank.Yuchorecoapp.model.session.WipScreen

class GetWipScreen @Inject constructor (
    private val repository: TokenStore
){

    suspend operator fun invoke() : WipScreen {
        return try {
            repository.getWipScreen()
        } catch (t:Throwable) {
            return WipScreen.NONE
        }
    }
}
