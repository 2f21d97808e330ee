/*
 * Drops any call that arrives within intervalMillis of the last accepted call. The timestamp is
 * updated only after call() returns.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.core.compose.utils

class SafeClickableInvoker {

    private var lastInvokedMillis = 0L

    fun invoke(
        intervalMillis: Long,
        call: () -> Unit
    ) {
        val current = System.currentTimeMillis()

        if (current - lastInvokedMillis > intervalMillis) {
            call()
            lastInvokedMillis = current
        }
    }
}
