/*
 * Turns a thrown Throwable into a failure Cause, and defaultCause is GenericError when the caller
 * omits it.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data

import jp.pellazo.jp_bank.Yuchorecoapp.model.error.GenericError
import jp.pellazo.jp_bank.Yuchorecoapp.model.result.UsecaseResult.Failure.Cause

interface ErrorRepository {

    fun getFailureCause(throwable: Throwable, defaultCause: Cause = GenericError): Cause

}
