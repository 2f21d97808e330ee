/*
 * When invoked, this callable sends the home tap analytics event, switches the controller to the
 * by-month category route with the selected value, and stores the tab id in the session.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes

import androidx.navigation.NavController
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.HomeRoute
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.switch
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.FireBaseEvent
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.sendAnalytics
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.SessionViewModel

internal class ByMonthCategoryNavigation(
    private val navController: NavController,
    private val selected: Int,
    private val sessionViewModel: SessionViewModel,
) : () -> Unit {

    override fun invoke() {
        // Analytics
        sendAnalytics(FireBaseEvent.TapHomePFM)
        // The route argument is the selected Int as a string, so 3 becomes "3".
        navController.switch(
            HomeRoute.ByMonthCategory,
            HomeRoute.ByMonthCategory.Arg(selected.toString()),
            true
        )
        sessionViewModel.setSelectedTabId("by_month_category")
    }
}
