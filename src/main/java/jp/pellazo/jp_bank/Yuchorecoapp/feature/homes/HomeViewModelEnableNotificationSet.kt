/*
 * Wraps the given per-type notification settings map in NotificationSetEnable.Param and runs the
 * view model's notificationSetEnable use case with it, returning whatever that call returns.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes

import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.NotificationSetEnable
import jp.pellazo.jp_bank.Yuchorecoapp.model.notifications.NotificationSettingsType

internal class HomeViewModelEnableNotificationSet(
    private val model: HomeViewModel,
    private val settings: Map<NotificationSettingsType, Boolean>
) {
    suspend operator fun invoke() = model.notificationSetEnable.invoke(
        NotificationSetEnable.Param(settings)
    )
}
