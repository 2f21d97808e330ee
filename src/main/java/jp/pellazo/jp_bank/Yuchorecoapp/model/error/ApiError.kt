/*
 * Failure cause that records which API failed, its HTTP status code and an optional case code.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.model.error

import jp.pellazo.jp_bank.Yuchorecoapp.model.api.ApiId
import jp.pellazo.jp_bank.Yuchorecoapp.model.result.UsecaseResult

data class ApiError(
    val apiId: ApiId,
    val httpStatusCode: Int,
    val caseCode: String?,
) : UsecaseResult.Failure.Cause
