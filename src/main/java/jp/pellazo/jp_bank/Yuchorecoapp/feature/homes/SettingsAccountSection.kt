/*
 * Draws the settings rows for mail change, password change and the MT account into the caller's
 * column. The mail and password rows log an analytics event, then navigate the inner navController
 * to HomeRoute.PassCodeVerify with a string argument that names the change. The MT account row
 * runs in the given coroutineScope. It branches on user, isMtLinked and the stored connection
 * state to open authorization, the details screen or account settings, or to reload user data.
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
 * Settings rows for mail, password and the MT account, drawn into the caller's column.
 */
@Composable
internal fun ColumnScope.AccountSettingItems(
    parentNavController: NavController,
    navController: NavController,
    isMtLinked: Boolean,
    mtLinkInteractor: MtLinkInteractor,
    mtEmail: String?,
    isLinkConnectionSuccess: Boolean,
    settingsViewModel: SettingsViewModel,
    user: User?,
    coroutineScope: CoroutineScope,
) {
    // Mail row: the "email" argument goes to PassCodeVerify on navController, not on
    // parentNavController.
    SettingItem(
        onClick =
            {
                sendAnalytics(FireBaseEvent.TapSettingsMailChange)
                navController.navigate(
                    HomeRoute.PassCodeVerify,
                    HomeRoute.PassCodeVerify.Arg("email"),
                )
            },
        image = R.drawable.ic_mail,
        title = R.string.settings_199__4_0_0__3_button,
    )
    // Password row: the same flow as the mail row, with "password" as the argument.
    SettingItem(
        onClick =
            {
                sendAnalytics(FireBaseEvent.TapSettingsPWChange)
                navController.navigate(
                    HomeRoute.PassCodeVerify,
                    HomeRoute.PassCodeVerify.Arg("password"),
                )
            },
        image = R.drawable.ic_key,
        title = R.string.settings_200__4_0_0__4_button,
    )
    // The whole handler, analytics included, runs in a coroutine launched on coroutineScope, so it
    // stops if that scope is cancelled first.
    SettingItem(
        onClick =
            {
                coroutineScope.launch {
                    sendAnalytics(FireBaseEvent.TapSettingsMTAccount)
                    if (user != null) {
                        // Not linked: the next step depends only on user.mtConnection.
                        if (!isMtLinked) {
                            // A known connection state goes to authorization, anything else to the details screen
                            if (
                                user?.mtConnection == MtConnectionState.Connected ||
                                user?.mtConnection == MtConnectionState.Disconnected
                            ) {
                                // Example: with isMtLinked false and mtConnection Disconnected,
                                // this opens authorization with mtEmail as given (possibly null),
                                // without forced logout and tagged SETTING.
                                mtLinkInteractor.showAuthorization(
                                    email = mtEmail,
                                    forceLogout = false,
                                    authorizationTag = MtAuthorizationTag.SETTING
                                )
                            } else {
                                // Any other connection state, null included, opens
                                // MoneyTreeDetails on parentNavController with argument true.
                                parentNavController.navigate(
                                    HomeRoute.MoneyTreeDetails,
                                    HomeRoute.MoneyTreeDetails.Arg(true)
                                )
                            }
                        } else {
                            // Linked: account settings open when the link just succeeded or the
                            // stored state is Connected. Otherwise the tap only logs analytics.
                            if (
                                isLinkConnectionSuccess ||
                                user?.mtConnection == MtConnectionState.Connected
                            ) {
                                // A null mtEmail becomes an empty string here, unlike the
                                // showAuthorization call above, which receives it unchanged.
                                mtLinkInteractor.showMtAccountSettings(
                                    email = mtEmail.orEmpty()
                                )
                            }
                        }
                    } else {
                        // No user: the tap only asks settingsViewModel to fetch user data and
                        // opens no screen.
                        settingsViewModel.getUserDataForPreference()
                    }
                }
            },
        image = R.drawable.ic_account,
        title = R.string.settings_201__4_0_0__5_button
    )
}
