package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

import androidx.navigation.NavController

import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.HomeRoute

/**
 * Navigates to the category selection screen.
 */
internal class NavigateToCategory(private val navController: NavController): () -> Unit {
    override fun invoke() {
        // Goes to HomeRoute.Category by its route string (NavController's own navigate(Any) would
        // take the route object as a serializable route).
        navController.navigate(HomeRoute.Category.mainRoute)
    }
}
