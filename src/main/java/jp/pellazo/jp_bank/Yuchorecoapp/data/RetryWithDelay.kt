/*
 * Calls block until it returns non-null, waiting initialDelay between tries.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data

import kotlinx.coroutines.delay

suspend fun <T> retryWithDelay(
    times: Int,
    initialDelay: Long,
    block: suspend () -> T?
): T? {
    // With times = 2, block runs at most three times, and the last result is returned even if
    // null.
    repeat(times) {
        val result = block()
        if (result != null) return result
        delay(initialDelay)
    }
    return block()
}
