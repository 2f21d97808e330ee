/*
 * Bundle readers that return a value and then remove its key, so a second read of the same key
 * gets the default.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.core.utils

import android.os.Bundle

fun Bundle.takeBooleanOnce(key: String) = getBoolean(key).then { remove(key) }

fun Bundle.takeStringOnce(key: String, default: String? = null) =
    getString(key, default).then { remove(key) }

fun Bundle.takeIntOnce(key: String, default: Int = 0) = getInt(key, default).then { remove(key) }

private fun <T> T.then(block: () -> Unit): T {
    block.invoke()
    return this
}
