package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import jp.pellazo.jp_bank.Yuchorecoapp.model.notifications.NotificationMessage

/**
 * 通知リストの各 item を CardScreen で表示する。
 */
@Composable
fun LazyItemScope.NotificationListItem(
    i: Int,
    showNotificationData: List<NotificationMessage>,
    state: LazyListState,
    delete: (List<String?>) -> Unit,
    loadIsRefresh: (Boolean) -> Unit,
    isRefresh: Boolean,
) = CardScreen(
    notification = showNotificationData[i],
    listState = state,
    delete = delete,
    loadIsRefresh = loadIsRefresh,
    isRefresh = isRefresh,
)
