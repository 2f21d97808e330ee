/*
 * Stores a home-loan state string in TokenStore and reports the outcome as a Boolean: true when
 * setAddHomeLoan returns, false if it throws.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.user

import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.TokenStore
import javax.inject.Inject

class StoreAddHomeLoan @Inject constructor(
    private val repository: TokenStore
) {
    suspend operator fun invoke(state: String) : Boolean {
        return try {
            repository.setAddHomeLoan(state)
            true
        }catch (e:Throwable){
            false
        }
    }
}
