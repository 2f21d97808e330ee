package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.utils

import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.DialogContentCase
import jp.pellazo.jp_bank.Yuchorecoapp.model.api.ApiId
import jp.pellazo.jp_bank.Yuchorecoapp.model.error.ApiError
import jp.pellazo.jp_bank.Yuchorecoapp.model.result.UsecaseResult

/**
 * Picks the dialog shown for a failed use case.
 *
 * @param isSendMail the call mails a one-time code (password reset, mail address change), so
 * too many attempts are told as the mail limit
 * @param fromLogout the call is the user's own logout, so a session the server no longer knows
 * (400 from the revoke call) ends the session like a 401
 */
fun UsecaseResult.Failure.findErrorMessage(
    isSendMail: Boolean = false,
    fromLogout: Boolean = false,
): DialogContentCase {
    // Anything but a server answer (no network, a parse error) has no detail to show.
    val error = cause as? ApiError ?: return DialogContentCase.GenericError
    return when (error.httpStatusCode) {
        // A wrong e-mail address or password at login is not an expired session.
        400 -> when {
            error.apiId == ApiId.USER02 -> DialogContentCase.LoginFailed
            fromLogout && error.apiId == ApiId.USER03 -> DialogContentCase.ForceLogOut
            else -> DialogContentCase.ProcessingError
        }
        401 -> if (error.apiId == ApiId.USER02) DialogContentCase.LoginFailed else DialogContentCase.ForceLogOut
        // One-time code checks (2FA, password reset, mail address change) and taken addresses.
        409, 422 -> when {
            error.caseCode?.contains("expired") == true -> DialogContentCase.TimeExpiration
            error.apiId == ApiId.USER13 && error.caseCode?.contains("taken") == true ->
                DialogContentCase.RegisteredMailAddress
            error.apiId in listOf(ApiId.USER05, ApiId.USER07, ApiId.USER13) -> DialogContentCase.Invalid2FaCode
            error.apiId == ApiId.USER01 || error.apiId == ApiId.USER12 -> DialogContentCase.RegisteredMailAddress
            else -> DialogContentCase.ProcessingError
        }
        429 -> if (isSendMail) DialogContentCase.NoMoreAttemptsMail else DialogContentCase.NoMoreAttempts
        503 -> DialogContentCase.ServerBusy
        in 500..599 -> DialogContentCase.InternalServerError
        else -> DialogContentCase.GenericError
    }
}

/**
 * The same lookup, called with the failure as its first argument.
 */
fun findErrorMessage(
    failure: UsecaseResult.Failure,
    isSendMail: Boolean = false,
    fromLogout: Boolean = false,
): DialogContentCase = failure.findErrorMessage(isSendMail, fromLogout)
