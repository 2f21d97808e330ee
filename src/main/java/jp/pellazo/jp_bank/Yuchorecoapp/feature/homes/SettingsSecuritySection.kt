/*
 * Draws the security rows into the caller's column. A passcode row opens PassCodeVerify with the
 * "passcode" argument. A biometric switch shows isBiometric and saves each change through
 * settingsViewModel.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController

import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.R
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.HomeRoute
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.navigate
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.FireBaseEvent
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.sendAnalytics
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components.SettingItem
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components.SettingSwitchItem

@Composable
internal fun ColumnScope.BiometricSettingItem(
    navController: NavController,
    isBiometric: Boolean,
    settingsViewModel: SettingsViewModel,
) {
    // The passcode row reuses the verify screen in the same way as the mail and password rows, on
    // this navController.
    SettingItem(
        onClick =
            {
                sendAnalytics(FireBaseEvent.TapSettingsPINChange)
                navController.navigate(
                    HomeRoute.PassCodeVerify,
                    HomeRoute.PassCodeVerify.Arg("passcode"),
                )
            },
        image = R.drawable.ic_lock,
        title = R.string.settings_203__4_0_0__7_button
    )
    // The switch holds no state of its own: it shows only the isBiometric it receives. The new
    // value is stored before the analytics event is sent, so the switch changes once the caller
    // passes the stored value back.
    SettingSwitchItem(
        checked = isBiometric,
        title = R.string.onBoarding_64__0_2_0_1_10_6__1_label,
        icon = R.drawable.ic_fingerprints,
        onChange = {
            settingsViewModel.storeBiometric(it)
            sendAnalytics(FireBaseEvent.TapSettingsBioAuth)
        }
    )
}
