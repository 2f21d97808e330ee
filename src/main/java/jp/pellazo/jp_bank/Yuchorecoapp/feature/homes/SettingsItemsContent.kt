/*
 * Renders four setting rows into the caller's column, each with a click action, an icon and a
 * label. Three rows lead to routes or screens through navController, while the financial account
 * row runs in coroutineScope. That row uses user, isMtLinked and the connection state to choose
 * between the link authorization flow, the vault, a parent-level route or reloading user data.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController

import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.R
import jp.pellazo.jp_bank.Yuchorecoapp.core.mtlink.MtAuthorizationTag
import jp.pellazo.jp_bank.Yuchorecoapp.core.mtlink.MtLinkInteractor
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.HomeRoute
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.navigate
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.FireBaseEvent
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.sendAnalytics
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components.SettingItem
import jp.pellazo.jp_bank.Yuchorecoapp.model.user.MtConnectionState
import jp.pellazo.jp_bank.Yuchorecoapp.model.user.User

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Builds the settings list rows.
 */
@Composable
internal fun ColumnScope.NotificationSettingItems(
    navController: NavController,
    parentNavController: NavController,
    isMtLinked: Boolean,
    mtLinkInteractor: MtLinkInteractor,
    mtEmail: String,
    isLinkConnectionSuccess: Boolean,
    settingsViewModel: SettingsViewModel,
    user: User?,
    coroutineScope: CoroutineScope,
) {
    SettingItem(
        SettingsNotificationClick(navController),
        R.drawable.ic_notification_setting,
        R.string.settings_206__4_0_0__10_button,
    )

    SettingItem(
        {
            sendAnalytics(FireBaseEvent.TapSettingsAddFinancial)
            coroutineScope.launch {
                // With no user loaded, the tap only asks the view model to fetch user data, and no
                // link screen opens.
                if (user != null) {
                    if (!isMtLinked) {
                        // When not linked, the Connected and Disconnected states open the
                        // authorization flow with the given email and the LIST tag, and any other
                        // state goes to the MoneyTree details route.
                        when (user.mtConnection) {
                            MtConnectionState.Connected,
                            MtConnectionState.Disconnected -> {
                                mtLinkInteractor.showAuthorization(mtEmail, false, MtAuthorizationTag.LIST)
                            }
                            else -> {
                                // This branch navigates the parent controller rather than the
                                // settings one.
                                parentNavController.navigate(HomeRoute.MoneyTreeDetails.mainRoute)
                            }
                        }
                    } else {
                        // When linked, the vault opens only if the link just succeeded or the user
                        // is Connected; otherwise the tap does nothing beyond the analytics event.
                        if (isLinkConnectionSuccess || user.mtConnection == MtConnectionState.Connected) {
                            mtLinkInteractor.showVault(null)
                        }
                    }
                } else {
                    settingsViewModel.getUserDataForPreference()
                }
            }
        },
        R.drawable.ic_card,
        R.string.settings_207__4_0_0__11_button
    )
    SettingItem(
        {
            sendAnalytics(FireBaseEvent.TapSettingsApplicationSettings)
            navController.navigate(HomeRoute.DisplaySetting.mainRoute)
        },
        R.drawable.ic_app_setting,
        R.string.settings_416__4_0_0__27_label
    )
    // Unlike the two rows above, this one sends no analytics event before navigating.
    SettingItem(
        { navController.navigate(HomeRoute.UnreadSetting.mainRoute) },
        R.drawable.ic_unread,
        R.string.unread_setting_title
    )
}
