package jp.pellazo.jp_bank.Yuchorecoapp.data.error

import javax.inject.Inject
import jp.pellazo.jp_bank.Yuchorecoapp.data.ErrorRepository
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.dto.ServerError
import jp.pellazo.jp_bank.Yuchorecoapp.model.result.UsecaseResult
import timber.log.Timber

class ErrorManager @Inject constructor() : ErrorRepository {

    /**
     * Convert an exception to a cause which can then be added to a Usecase Result
     *
     * @param throwable exception to convert
     * @param defaultCause value to return if the exception cannot be converted properly
     */
    override fun getFailureCause(
        throwable: Throwable,
        defaultCause: UsecaseResult.Failure.Cause
    ): UsecaseResult.Failure.Cause {
        // Only ServerError carries server codes; any other throwable, including cancellation or
        // I/O errors, yields the caller's default.
        return when (throwable) {
            is ServerError -> throwable.toModel()
            else -> {
                // Logged at debug level because the original exception is dropped from the
                // returned cause.
                Timber.d("error: $throwable")
                defaultCause
            }
        }
    }
}
