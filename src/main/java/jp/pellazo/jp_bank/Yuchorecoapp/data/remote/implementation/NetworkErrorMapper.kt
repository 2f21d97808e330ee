/*
 * Maps a Throwable and an ApiId to the Throwable handed to callers, logging each through Timber.
 * An HttpException becomes a ServerError, built from the parsed error body or, when parsing gives
 * nothing, from the status code and reason. Every other throwable is logged and returned as is.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.remote.implementation

import javax.inject.Inject
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto.ApiErrorDto
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto.ApiErrorResponseDto
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto.ServerError
import jp.pellazo.jp_bank.Yuchorecoapp.data.utils.moshi
import jp.pellazo.jp_bank.Yuchorecoapp.model.api.ApiId
import retrofit2.HttpException
import timber.log.Timber

class NetworkErrorMapper @Inject constructor() : (Throwable, ApiId) -> Throwable {
    override operator fun invoke(error: Throwable, apiId: ApiId): Throwable = when (error) {
        is HttpException -> {
            val errorResponse = error.errorResponseFromBody()
            val serverError = errorResponse?.toServerError(error, apiId)
                ?: error.errorResponseFromCode().toServerError(error, apiId)
            // Only the first error's title is logged; it is null when the list is empty.
            val data = serverError.data.errors.firstOrNull()

            Timber.e(serverError, data?.title)

            serverError
        }
        else -> {
            Timber.e(error, error.message)

            error
        }
    }

    private fun HttpException.errorResponseFromBody(): ApiErrorResponseDto? {
        return try {
            moshi.adapter(ApiErrorResponseDto::class.java)
                .fromJson(
                    response()?.errorBody()?.source() ?: return null
                )
        } catch (ignore: Exception) {
            null
        }
    }

    /**
     * For example, a 503 gives one error with code "503" and the HTTP reason phrase as its
     * title.
     */
    private fun HttpException.errorResponseFromCode(): ApiErrorResponseDto = ApiErrorResponseDto(
        errors = listOf(
            ApiErrorDto(
                code = code().toString(),
                title = message()
            )
        )
    )

    private fun ApiErrorResponseDto.toServerError(
        error: HttpException,
        apiId: ApiId
    ): ServerError = ServerError(
        data = this,
        code = error.code(),
        apiId = apiId,
        cause = error
    )
}
