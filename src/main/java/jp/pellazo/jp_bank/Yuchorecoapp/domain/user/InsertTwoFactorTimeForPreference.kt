/*
 * Saves the given two-factor time through UserRepository, returning true when insertTwoFactorTime
 * finishes and false on any throw; the value is passed on unchecked.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.user

import javax.inject.Inject

import jp.pellazo.jp_bank.Yuchorecoapp.data.UserRepository

class InsertTwoFactorTimeForPreference @Inject constructor(
    private val repository: UserRepository) {

        suspend operator fun invoke(time:Int):Boolean{
            return try {
                repository.insertTwoFactorTime(time)
                return true
            }catch ( t:Throwable){
                return false
            }
        }
}
