/*
 * Groups the IO, main and default coroutine dispatchers in one object, and each one can be
 * replaced through the constructor.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.core.utils

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class AppDispatchers(
    val io: CoroutineDispatcher = Dispatchers.IO,
    val main: CoroutineDispatcher = Dispatchers.Main,
    val default: CoroutineDispatcher = Dispatchers.Default,
)
