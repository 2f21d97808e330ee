package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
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
 * Settings rows for mail, password and the MT account, drawn into the caller's column. The state
 * values are read at tap time, so a tap always sees their latest value rather than the value held
 * when the row was composed.
 */
internal class SettingsAccountSection(
    private val navController: NavController,
    private val scope: CoroutineScope,
    private val isLoggedIn: Boolean,
    private val mtLinkInteractor: MtLinkInteractor,
    private val mtEmail: String?,
    private val parentNavController: NavController,
    private val isMtLinkConnectionSuccess: State<Boolean>,
    private val settingsViewModel: SettingsViewModel,
    private val userDelegate: State<User?>
): @Composable (ColumnScope.() -> Unit) {
    @Composable
    override fun invoke(columnScope: ColumnScope) {
        with(columnScope) {
            // The mail row and the password row both go to passcode verification first. The
            // argument string tells that screen which change comes next, so it must match what
            // that route expects.
            SettingItem(
                onMailChangeClick =
                    {
                        sendAnalytics(FireBaseEvent.TapSettingsMailChange)
                        navController.navigate(
                            HomeRoute.PassCodeVerify,
                            HomeRoute.PassCodeVerify.Arg("email"),
                        )
                    },
                settingIcon = R.drawable.ic_mail,
                settingText = R.string.settings_199__4_0_0__3_button,
            )
            SettingItem(
                onMailChangeClick =
                    {
                        sendAnalytics(FireBaseEvent.TapSettingsPWChange)
                        navController.navigate(
                            HomeRoute.PassCodeVerify,
                            HomeRoute.PassCodeVerify.Arg("password"),
                        )
                    },
                settingIcon = R.drawable.ic_key,
                settingText = R.string.settings_200__4_0_0__4_button,
            )
            SettingItem(
                onMailChangeClick =
                    {
                        scope.launch {
                            sendAnalytics(FireBaseEvent.TapSettingsMTAccount)
                            // With no user loaded yet, the tap does not open anything: it asks the
                            // view model to load user data, and the user has to tap again once it
                            // has arrived.
                            if (userDelegate.value != null) {
                                // When not logged in, Connected and Disconnected both lead to
                                // authorization with success set to false. Any other connection
                                // state, or a null one, opens the details screen with the flag
                                // true.
                                if (!isLoggedIn) {
                                    // A known connection state goes to authorization, anything else to the details screen
                                    if (
                                        userDelegate.value?.mtConnection == MtConnectionState.Connected ||
                                        userDelegate.value?.mtConnection == MtConnectionState.Disconnected
                                    ) {
                                        mtLinkInteractor.showAuthorization(
                                            userName = mtEmail,
                                            success = false,
                                            tag = MtAuthorizationTag.SETTING
                                        )
                                    } else {
                                        parentNavController.navigate(
                                            HomeRoute.MoneyTreeDetails,
                                            HomeRoute.MoneyTreeDetails.Arg(true)
                                        )
                                    }
                                } else {
                                    // When logged in, either a successful link in this session or
                                    // a stored Connected state opens MT account settings.
                                    // Otherwise the tap does nothing beyond the analytics event.
                                    if (
                                        isMtLinkConnectionSuccess.value ||
                                        userDelegate.value?.mtConnection == MtConnectionState.Connected
                                    ) {
                                        mtLinkInteractor.showMtAccountSettings(
                                            userName = mtEmail
                                        )
                                    }
                                }
                            } else {
                                // This load only happens on this path, so the tap does nothing
                                // else while the user is null.
                                settingsViewModel.getUserDataForPreference()
                            }
                        }
                    },
                settingIcon = R.drawable.ic_account,
                settingText = R.string.settings_201__4_0_0__5_button
            )
        }
    }

}
