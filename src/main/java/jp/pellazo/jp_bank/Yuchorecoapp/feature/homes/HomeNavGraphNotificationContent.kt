/*
 * Navigation destination content that ignores its back stack entry and only shows
 * NotificationScreen, so no route arguments reach that screen.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.NotificationScreen

@Composable
private fun HomeNavGraphNotificationContent(it: NavBackStackEntry) {
    // 通知画面を表示
    NotificationScreen()
}
