/*
 * Handler for the notification settings row. Calling it logs the tap event, then navigates the
 * held NavController to the main NotificationSet route.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes

import androidx.navigation.NavController

import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.HomeRoute
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.navigate
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.FireBaseEvent
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.sendAnalytics

internal class SettingsNotificationClick(
    private val navController: NavController
): () -> Unit {
    /**
     * Analytics goes out before navigation, as in the other settings rows.
     */
    override fun invoke() {
        sendAnalytics(FireBaseEvent.TapSettingsNotificationSettings)
        navController.navigate(
            HomeRoute.NotificationSet.mainRoute
        )
    }

}
