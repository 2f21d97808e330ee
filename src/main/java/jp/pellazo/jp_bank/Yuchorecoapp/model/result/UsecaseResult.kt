/*
 * Use case outcome: either Success with data, or Failure with a Cause.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.model.result

sealed class UsecaseResult<out S> {
    data class Success<S>(val data: S) : UsecaseResult<S>()
    data class Failure(val cause: Cause) : UsecaseResult<Nothing>() {
        interface Cause
    }
}
