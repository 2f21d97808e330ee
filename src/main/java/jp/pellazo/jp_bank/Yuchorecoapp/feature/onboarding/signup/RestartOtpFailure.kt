/*
 * Handles a failed OTP restart by mapping the failure to a dialog case. It then either posts a
 * forced logout or applies that case as dialog content through RestartOtpFailureState.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.signup

import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.DialogContentCase
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.utils.findErrorMessage
import jp.pellazo.jp_bank.Yuchorecoapp.model.result.UsecaseResult

internal class RestartOtpFailure(private val model: SendEmailViewModel) {
  suspend operator fun invoke(failure: UsecaseResult.Failure) {
    val dcc = findErrorMessage(failure)

    // A forced logout posts to the unauthorized observer and returns before any state change.
    if (dcc == DialogContentCase.ForceLogOut) {
      model.unauthorizedObserver.post()
      return
    }

    model.setState(RestartOtpFailureState(dcc))
  }
}
