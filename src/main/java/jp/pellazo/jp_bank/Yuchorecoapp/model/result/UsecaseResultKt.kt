/*
 * Runs the use case once, then passes its result to success or error; because the type is sealed,
 * the when is exhaustive.
 */
@file:JvmName("UsecaseResultKt")

package jp.pellazo.jp_bank.Yuchorecoapp.model.result

suspend fun <T> handleResult(
    callUseCase: suspend () -> UsecaseResult<T>,
    success: suspend (UsecaseResult.Success<T>) -> Unit,
    error: suspend (UsecaseResult.Failure) -> Unit,
) = when (val result = callUseCase()) {
    is UsecaseResult.Success -> success(result)
    is UsecaseResult.Failure -> error(result)
}
