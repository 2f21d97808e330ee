package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

import androidx.navigation.NavController

import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.HomeRoute
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.navigate

/**
 * Navigates to the category selection screen.
 */
internal class NavigateToCategory(private val navController: NavController): () -> Unit {
    override fun invoke() {
        // Goes to HomeRoute.Category through the project's navigate extension, which takes a route
        // object.
        navController.navigate(HomeRoute.Category)
    }
}
