package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.workmanager.base

/**
 * Configuration to define how many attempts a [LoggingWorker] should make.
 */
sealed class RetryConfig(
    open val runAttemptCount: Int = 0,
) {
    /**
     * The worker will retry a maximum of [DEFAULT_RETRY_ATTEMPTS] times.
     */
    object DefaultRetry : RetryConfig(DEFAULT_RETRY_COUNT) {
        /**
         * Retries allowed before giving up; a value of 0, as in NoRetry, fails on the first
         * exception.
         */
        private const val DEFAULT_RETRY_ATTEMPTS = 5
    }

    /**
     * The worker will not retry at all in case of failure.
     */
    object NoRetry : RetryConfig()

    /**
     * The worker will retry up to [runAttemptCount] times in case of failure.
     */
    class CustomRetry(override val runAttemptCount: Int) : RetryConfig(runAttemptCount)
}
