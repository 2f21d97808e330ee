/*
 * Singleton failure cause for errors that carry no further detail.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.model.error

import jp.pellazo.jp_bank.Yuchorecoapp.model.result.UsecaseResult

object GenericError : UsecaseResult.Failure.Cause
