/*
 * Logs a failed confirmed-terms fetch at debug level through Timber and does not change the
 * session state.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared

import jp.pellazo.jp_bank.Yuchorecoapp.model.result.UsecaseResult

import timber.log.Timber

internal class ConfirmedTermsFailureLogger {
    suspend operator fun invoke(failure: UsecaseResult.Failure) {
        Timber.d("# fetchConfirmedTermsOfService error: $failure")
    }
}
