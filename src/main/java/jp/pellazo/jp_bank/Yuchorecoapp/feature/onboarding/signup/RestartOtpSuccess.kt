/*
 * After a successful OTP restart, runs the supplied onSuccess callback first and then has the view
 * model insert the two-factor time.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.signup

import jp.pellazo.jp_bank.Yuchorecoapp.model.result.UsecaseResult

internal class RestartOtpSuccess(
  private val onSuccess: () -> Unit,
  private val model: SendEmailViewModel,
) {
  suspend operator fun invoke(success: UsecaseResult.Success<Unit>) {
    onSuccess()
    model.insertTwoFactorTime()
  }
}
