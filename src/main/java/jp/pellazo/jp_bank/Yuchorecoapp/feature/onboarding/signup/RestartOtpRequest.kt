/*
 * Asks the view model to restart the OTP code and returns its UsecaseResult as is.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.signup

import jp.pellazo.jp_bank.Yuchorecoapp.model.result.UsecaseResult

internal class RestartOtpRequest(private val model: SendEmailViewModel) {
  suspend operator fun invoke(): UsecaseResult<Unit> = model.restartOtpCode()
}
