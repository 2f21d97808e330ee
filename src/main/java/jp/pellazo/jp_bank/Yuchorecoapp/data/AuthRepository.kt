/*
 * Contract for login, OTP sending and checking, token refresh, logout, password reset and wiping
 * local data. It exposes the current user session as a Flow that callers collect. The session is
 * not fetched by a suspend call.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data

import jp.pellazo.jp_bank.Yuchorecoapp.model.session.UserSession
import jp.pellazo.jp_bank.Yuchorecoapp.model.user.LoginData
import kotlinx.coroutines.flow.Flow

interface AuthRepository {

    val session: Flow<UserSession>

    suspend fun verifyOTP(otp: String)

    suspend fun login(data: LoginData)

    suspend fun loginRefresh(data: LoginData)

    suspend fun logout(forceClearSession: Boolean)

    suspend fun refreshToken()

    suspend fun clearToken()

    suspend fun deleteDataStoreAll()

    suspend fun deleteDataAll()

    suspend fun sendOTP()

    /**
     * Both getters suspend and return a non-null String, so callers need no null check.
     */
    suspend fun getPinCodeString(): String
    suspend fun getNotification(): String

    suspend fun startPassWordReset(email: String)

}
