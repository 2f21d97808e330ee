/*
 * Asks the auth repository to send an OTP; any exception from that call reaches the caller
 * unchanged.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.auth

import jp.pellazo.jp_bank.Yuchorecoapp.data.AuthRepository
import javax.inject.Inject

class SendOTP @Inject constructor(private val repository: AuthRepository) : suspend () -> Unit {
    override suspend operator fun invoke() {
        repository.sendOTP()
    }
}
