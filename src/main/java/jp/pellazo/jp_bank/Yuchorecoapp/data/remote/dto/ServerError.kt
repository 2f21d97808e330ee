/*
 * Exception that pairs a decoded API error body with an Int code, an ApiId and an optional cause.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto

import jp.pellazo.jp_bank.Yuchorecoapp.model.api.ApiId

data class ServerError(
    val data: ApiErrorResponseDto,
    val code: Int,
    val apiId: ApiId,
    override val cause: Throwable?
) : Exception(cause)
