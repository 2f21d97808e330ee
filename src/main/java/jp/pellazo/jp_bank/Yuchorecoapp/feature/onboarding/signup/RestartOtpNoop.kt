/*
 * A callback that does nothing, which fits the onSuccess parameter of RestartOtpSuccess.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.signup

internal object RestartOtpNoop : () -> Unit {
  override fun invoke() = Unit
}
