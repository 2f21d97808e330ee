/*
 * Handles a failed OTP authentication by mapping the failure to a dialog case. It then either
 * posts a forced logout or stores that case as dialog content in the view state.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.signup

import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.DialogContentCase
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.utils.findErrorMessage
import jp.pellazo.jp_bank.Yuchorecoapp.model.result.UsecaseResult

internal class OtpAuthenticateFailure(
  private val model: SendEmailViewModel,
  private val state: SendEmailViewModel.State,
) {
  suspend operator fun invoke(failure: UsecaseResult.Failure) {
    var dcc = findErrorMessage(failure)

    // The state here is the snapshot passed in at construction. A time-expiration error less than
    // 30 seconds after its restartTime is shown as GenericError instead: 12 seconds passed gives
    // GenericError, while 45 keeps TimeExpiration.
    if (dcc == DialogContentCase.TimeExpiration && model.getPassedSecondFromNow(state.restartTime) < 30) {
      dcc = DialogContentCase.GenericError
    } else if (dcc == DialogContentCase.ForceLogOut) {
      // A forced logout only notifies the unauthorized observer and returns, so no dialog is set.
      model.unauthorizedObserver.post()
      return
    }

    model.setState(OtpAuthenticateFailureState(dcc))
  }
}
