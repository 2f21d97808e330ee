/*
 * Defines the four home tabs. Each pairs a string-resource title, filled and unfilled icon
 * resources, a navigation route and a string id.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.app

import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.HomeRoute
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.Route

/**
 * The declaration order HOME, INCOME, NOTIFICATION, SETTINGS fixes each entry's ordinal and its
 * position in entries.
 */
enum class HomeTab(
    val title: Int,
    val activeIcon: Int,
    val inactiveIcon: Int,
    val route: Route<*>,
    val id: String,
) {
    HOME(
        title = jp.pellazo.jp_bank.Yuchorecoapp.R.string.home_134__common__14_icon,
        activeIcon = R.drawable.ic_home_fill,
        inactiveIcon = R.drawable.ic_home,
        route = HomeRoute.Top,
        id = "home",
    ),
    /**
     * INCOME's id "by_month_category" matches its route rather than the enum name, unlike the
     * other three tabs.
     */
    INCOME(
        title = jp.pellazo.jp_bank.Yuchorecoapp.R.string.home_409__common__17_icon,
        activeIcon = R.drawable.ic_income_expenses_fill,
        inactiveIcon = R.drawable.ic_income_expenses,
        route = HomeRoute.ByMonthCategory,
        id = "by_month_category",
    ),
    NOTIFICATION(
        title = jp.pellazo.jp_bank.Yuchorecoapp.R.string.home_135__common__15_icon,
        activeIcon = R.drawable.ic_notification_fill,
        inactiveIcon = R.drawable.ic_notification,
        route = HomeRoute.Notification,
        id = "notification",
    ),
    SETTINGS(
        title = jp.pellazo.jp_bank.Yuchorecoapp.R.string.home_136__common__16_icon,
        activeIcon = R.drawable.ic_settings_fill,
        inactiveIcon = R.drawable.ic_settings,
        route = HomeRoute.Setting,
        id = "settings",
    )
}
