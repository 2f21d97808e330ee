/*
 * Adds a nested "External" graph, starting at Error, with one composable destination per
 * Routes.External entry. Entering a destination resolves that entry's URL string and passes it to
 * the navigator to open.
 */
@file:JvmName("ExternaKt")

package jp.pellazo.jp_bank.Yuchorecoapp.core.externalnav

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation

@ExperimentalMaterial3Api
fun NavGraphBuilder.external(
    externalNavigator: ExternalNavigator?,
) {
    navigation(
        startDestination = Routes.External.Error.id, route = "External"
    ) {
        Routes.External.values().forEach { external ->
            composable(route = external.id) {
                val externalString = stringResource(external.urlRes)
                // Keyed on the route id, so the URL launches once on entering composition rather
                // than on each recomposition. With a null navigator it does nothing.
                LaunchedEffect(external.id) {
                    externalNavigator?.launchUrl(externalString)
                }
            }
        }
    }
}
