package jp.pellazo.jp_bank.Yuchorecoapp.data.error

import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto.ServerError
import jp.pellazo.jp_bank.Yuchorecoapp.model.error.ApiError
import jp.pellazo.jp_bank.Yuchorecoapp.model.result.UsecaseResult

/**
 * Only the first entry of data.errors is kept; an empty list gives a null caseCode rather than
 * an error.
 */
internal fun ServerError.toModel(): UsecaseResult.Failure.Cause = ApiError(
    apiId = apiId,
    httpStatusCode = code,
    caseCode = data.errors.firstOrNull()?.code
)
