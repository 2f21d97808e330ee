/*
 * Short names over CompletableDeferred: set completes it, and get suspends until a value is set.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.core.utils

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job

fun <T> emptySuspendedValue(parent: Job? = null) =
    CompletableDeferred<T>(parent)

/**
 * Returns false and keeps the first value if the deferred is already completed.
 */
fun <T> CompletableDeferred<T>.set(t: T) = complete(t)

suspend fun <T> CompletableDeferred<T>.get() = await()
