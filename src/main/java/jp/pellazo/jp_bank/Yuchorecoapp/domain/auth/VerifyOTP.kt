/*
 * Passes the OTP from Param to the auth repository; nothing here catches errors, so any exception
 * reaches the caller.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.auth

import javax.inject.Inject
import jp.pellazo.jp_bank.Yuchorecoapp.data.AuthRepository

class VerifyOTP @Inject constructor(
    private val repository: AuthRepository
) : suspend (VerifyOTP.Param) -> Unit {
    data class Param(
        val otp: String
    )

    override suspend operator fun invoke(data: Param) {
        repository.verifyOTP(data.otp)
    }
}
