/*
 * Stores a new mail address through UserRepository and returns true once insertNewMail finishes,
 * or false if it throws.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.user

import javax.inject.Inject

import jp.pellazo.jp_bank.Yuchorecoapp.data.UserRepository

class InsertNewMailForPreference @Inject constructor(
    private val repository: UserRepository
){
    suspend operator fun invoke(newMail: String):Boolean {
        return try {
            repository.insertNewMail(newMail)
            return true
        }catch (t:Throwable){
            false
        }

    }
}
