/*
 * Suspending handler for swiping a notification card to delete it. It must be called from a
 * coroutine. Both UI flags stay true for the whole wait.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import jp.pellazo.jp_bank.Yuchorecoapp.model.notifications.NotificationMessage
import kotlinx.coroutines.delay

/**
 * 通知カードの swipe-to-delete アクション。
 *
 *   - swipeState.snapTo(0)
 *   - loadIsBlur(true); loadIsRefresh(true)
 *   - delay(delayTime)
 *   - notification.id?.let { delete(listOf(it)) }
 *   - loadIsBlur(false); loadIsRefresh(false)
 */
@OptIn(ExperimentalMaterialApi::class)
internal suspend fun CardScreenSwipeAndDelete(
    swipeState: SwipeableState<Int>,
    loadIsBlur: (Boolean) -> Unit,
    loadIsRefresh: (Boolean) -> Unit,
    delayTime: Long,
    notification: NotificationMessage,
    delete: (List<String>) -> Unit,
) {
    swipeState.snapTo(0)
    loadIsBlur(true)
    loadIsRefresh(true)
    // Cancellation during this delay skips the delete and leaves both flags true.
    delay(delayTime)
    // A notification with a null id deletes nothing, but both flags are still reset.
    notification.id?.let { delete(listOf(it)) }
    loadIsBlur(false)
    loadIsRefresh(false)
}
