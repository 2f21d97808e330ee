/*
 * Declares the user operations the data layer offers: user state observed as Flows that may emit
 * null, one-shot suspend reads and writes, and steps for sign-up, password and email change, OTP
 * codes, prohibited domains and two-factor time.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data

import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.ProhibitedDomain
import jp.pellazo.jp_bank.Yuchorecoapp.model.user.User
import kotlinx.coroutines.flow.Flow

interface UserRepository {
    fun getUser(): Flow<User?>
    fun getUserFlowForPreference(): Flow<User?>

    suspend fun getUserForPreference(): User?
    suspend fun getNewMail(): String?

    suspend fun syncUser()
    suspend fun deleteUserForPreference()
    suspend fun deleteUser()

    suspend fun updateOtpCode(code: String)
    suspend fun restartOtpCode()
    suspend fun updateEmailOtpCode(otpCode: String)

    suspend fun passWordChange(password: String)
    suspend fun signUpUser(email: String, password: String)

    suspend fun updatePassWordChange(password: String)

    suspend fun startEmailChange(email: String, resetCode: Boolean)

    suspend fun storeProhibitedDomains(key: String, prohibitedDomain: ProhibitedDomain)
    /**
     * Pairs with storeProhibitedDomains by the same key, and its result may be null.
     */
    suspend fun readProhibitedDomains(key: String): ProhibitedDomain?

    suspend fun insertTwoFactorTime(time : Int)
    suspend fun insertNewMail(newMail : String)

    /**
     * Counterpart of insertTwoFactorTime, but it returns a plain Int rather than a nullable one.
     */
    suspend fun getTwoFactorTime(): Int

    suspend fun deleteUserData(ids: String)
}
