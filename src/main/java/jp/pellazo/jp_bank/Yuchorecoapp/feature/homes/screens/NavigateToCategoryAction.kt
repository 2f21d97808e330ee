/*
 * Function object that navigates the given NavController to HomeRoute.Category.mainRoute, using
 * the navigate import from the navigation package.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import androidx.navigation.NavController

import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.HomeRoute
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.navigate

class NavigateToCategoryAction(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigate(HomeRoute.Category.mainRoute)
    }
}
