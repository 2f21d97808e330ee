/*
 * After a successful OTP authentication, clears the unauthorized observer first and then marks OTP
 * as enabled through the view model.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.signup

import jp.pellazo.jp_bank.Yuchorecoapp.model.result.UsecaseResult

internal class OtpAuthenticateSuccess(private val model: SendEmailViewModel) {
  suspend operator fun invoke(success: UsecaseResult.Success<Unit>) {
    model.unauthorizedObserver.clear()
    model.setOtpEnabled(true)
  }
}
