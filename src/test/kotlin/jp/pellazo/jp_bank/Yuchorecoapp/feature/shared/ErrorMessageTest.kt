/*
 * Checks how findErrorMessage turns a failed UsecaseResult into the DialogContentCase that a
 * dialog shows. Each case is an ApiError built from an ApiId, an HTTP status and an optional error
 * code. The cases pin down that the choice depends on which API failed and on the error code, not
 * only on the status. findErrorMessage is called both as a top-level function and as an extension
 * on the failure.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared

import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.DialogContentCase
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.utils.findErrorMessage
import jp.pellazo.jp_bank.Yuchorecoapp.model.api.ApiId
import jp.pellazo.jp_bank.Yuchorecoapp.model.error.ApiError
import jp.pellazo.jp_bank.Yuchorecoapp.model.error.GenericError
import jp.pellazo.jp_bank.Yuchorecoapp.model.result.UsecaseResult
import org.junit.Assert.assertEquals
import org.junit.Test

class ErrorMessageTest {
    /**
     * Wraps an ApiError for one API call; code stays null unless a case needs the server's error
     * code.
     */
    private fun failure(apiId: ApiId, status: Int, code: String? = null) =
        UsecaseResult.Failure(ApiError(apiId, status, code))

    @Test
    fun sessionAndLoginErrors() {
        // A failure that is not an ApiError has no API or status to go by, and it gives the
        // generic dialog.
        assertEquals(DialogContentCase.GenericError, findErrorMessage(UsecaseResult.Failure(GenericError)))
        // The same 401 gives ForceLogOut here but LoginFailed for USER02 below, so the mapping
        // looks at the ApiId and not the status alone.
        assertEquals(DialogContentCase.ForceLogOut, failure(ApiId.USER08, 401).findErrorMessage())
        // a wrong password is no expired session
        assertEquals(DialogContentCase.LoginFailed, failure(ApiId.USER02, 401).findErrorMessage())
        // A 401 and a 400 with invalid_grant on USER02 both end in LoginFailed.
        assertEquals(DialogContentCase.LoginFailed, failure(ApiId.USER02, 400, "invalid_grant").findErrorMessage())
        // a revoke the server refuses ends the session only for the user's own logout
        assertEquals(DialogContentCase.ProcessingError, failure(ApiId.USER03, 400).findErrorMessage())
        // fromLogout defaults to false; the same 400 becomes ForceLogOut only when it is true.
        assertEquals(DialogContentCase.ForceLogOut, failure(ApiId.USER03, 400).findErrorMessage(fromLogout = true))
    }

    @Test
    fun codeMailAndServerErrors() {
        assertEquals(DialogContentCase.Invalid2FaCode, failure(ApiId.USER05, 422, "invalid_otp").findErrorMessage())
        assertEquals(DialogContentCase.TimeExpiration, failure(ApiId.USER13, 422, "expired_otp").findErrorMessage())
        // email_taken maps to RegisteredMailAddress on USER13 and USER01 alike. expired_otp on the
        // same USER13 and 422 gives TimeExpiration instead, so within one status the code string
        // decides.
        assertEquals(DialogContentCase.RegisteredMailAddress, failure(ApiId.USER13, 422, "email_taken").findErrorMessage())
        assertEquals(DialogContentCase.RegisteredMailAddress, failure(ApiId.USER01, 422, "email_taken").findErrorMessage())
        assertEquals(DialogContentCase.NoMoreAttempts, failure(ApiId.USER02, 429).findErrorMessage())
        // The same 429 status gives NoMoreAttemptsMail for USER06 when the second argument is
        // true, against NoMoreAttempts for USER02 without it.
        assertEquals(DialogContentCase.NoMoreAttemptsMail, findErrorMessage(failure(ApiId.USER06, 429), true))
        assertEquals(DialogContentCase.ServerBusy, failure(ApiId.LINK05, 503).findErrorMessage())
        // On one API, 503 and 500 give different dialogs.
        assertEquals(DialogContentCase.InternalServerError, failure(ApiId.LINK05, 500).findErrorMessage())
    }
}
