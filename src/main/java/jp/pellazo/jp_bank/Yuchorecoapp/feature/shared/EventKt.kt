/*
 * Two composables that run a coroutine block inside a LaunchedEffect while a flag is on, one flag
 * being the Event enum and one a Boolean.
 */
@file:JvmName("EventKt")

package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.CoroutineScope

/**
 * イベント発火
 *
 * @param event イベント状態
 * @param block 実行する非同期処理
 */
@Composable
fun EventHandler(
    event: Event,
    block: suspend CoroutineScope.() -> Unit
) {
    if (event == Event.ON) {
        // With the key Unit the block runs once on entering composition; switching to OFF removes
        // the effect and cancels it, and switching back to ON starts it again.
        LaunchedEffect(
            key1 = Unit,
            block = block
        )
    }
}

/**
 * イベント発火
 *
 * @param event イベント状態
 * @param block 実行する非同期処理
 */
@Composable
fun BooleanEventHandler(
    event: Boolean,
    block: suspend CoroutineScope.() -> Unit
) {
    // Behaves like EventHandler, with true standing for ON.
    if (event) {
        LaunchedEffect(
            key1 = Unit,
            block = block
        )
    }
}
