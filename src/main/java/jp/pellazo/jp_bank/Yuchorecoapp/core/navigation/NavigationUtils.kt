/*
 * Wraps the Jetpack Navigation string-route API so callers pass Route objects instead of raw
 * strings. Graph definitions, popUpTo, popBackStack and match use getDefRoute, which appends a
 * "{name}" placeholder for each declared argument. Navigation calls instead build a concrete route
 * from mainRoute plus arg.create(). Both forms must line up so Navigation can match concrete
 * routes to registered destinations. The switch variants do tab-style moves: single top, restored
 * state, and a pop back to a fixed base entry.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.core.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.PopUpToBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navigation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import timber.log.Timber

@Composable
fun NavHost(
    navHostController: NavHostController,
    startDestination: Route<*>,
    builder: NavGraphBuilder.() -> Unit
) {

    // Runs on every composition of this function, so each recomposition logs the back stack again.
    Timber.d("NavHost backQueue: ${navHostController.backQueueString()}")
    NavHost(
        navController = navHostController,
        startDestination = startDestination.getDefRoute(),
        builder = builder
    )
}

fun NavGraphBuilder.navigation(
    startDestination: Route<*>,
    route: Route<*>,
    builder: NavGraphBuilder.() -> Unit
) {
    navigation(
        startDestination = startDestination.getDefRoute(),
        route = route.getDefRoute(),
        builder = builder
    )
}


fun NavGraphBuilder.composable(
    route: Route<*>,
    content: @Composable (NavBackStackEntry) -> Unit
) {
    // Declaring route.navArguments gives the placeholders produced by getDefRoute their types and
    // defaults.
    composable(
        route = route.getDefRoute(),
        arguments = route.navArguments,
        content = { content(it) }
    )
}

fun <T : Route.Arg> NavController.navigate(
    route: Route<T>,
    arg: T,
    builder: NavOptionsBuilder.() -> Unit = {}
) {
    // The concrete route joins mainRoute and arg.create() with no separator, so any "?" or "/"
    // must come from create().
    Timber.d("navigate to ${route.mainRoute}${arg.create()}")
    navigate(
        route = "${route.mainRoute}${arg.create()}",
        builder = builder
    )
}

fun NavOptionsBuilder.popUpTo(
    route: Route<*>,
    popUpToBuilder: PopUpToBuilder.() -> Unit = {}
) {
    popUpTo(
        route = route.getDefRoute(),
        popUpToBuilder = popUpToBuilder
    )
}

fun NavController.navigate(
    route: Route<*>,
    builder: NavOptionsBuilder.() -> Unit = {}
) {
    // Navigates to the bare mainRoute with no query string, so every query argument on the target
    // must be able to fall back to a default or null.
    navigate(route = route.mainRoute, builder)
}

fun NavController.switch(
    arg: SwitcherRoute.Arg
) {
    navigate(SwitcherRoute, arg) {
        launchSingleTop = true
        restoreState = true
        // Pops to SwitcherRoute's pattern without removing it, and launchSingleTop stops a
        // duplicate from being stacked on top.
        popUpTo(SwitcherRoute.getDefRoute())
    }
}

fun NavController.popBackStack(
    route: Route<*>,
    inclusive: Boolean,
    saveState: Boolean = false
) {
    popBackStack(route.getDefRoute(), inclusive, saveState)
}

private fun NavGraph.startDestinationNode(): NavDestination?  {
    return this.findNode(this.startDestinationId)
}

// Descends through nested graphs to the innermost start destination
private fun NavDestination.findStartDestination(): NavDestination  {
    var destination: NavDestination = this
    // Replaces each nested graph with its start node until a plain destination remains.
    while (destination is NavGraph) {
        val parent = destination
        destination = parent.startDestinationNode() ?: continue
    }
    return destination
}

fun NavController.switch(
    route: Route<*>
) {
    navigate(route.mainRoute) {
        launchSingleTop = true
        restoreState = true
        // Pops to the innermost start destination and saves the popped entries' state, so a later
        // switch with restoreState can bring them back.
        popUpTo(this@switch.graph.findStartDestination().id) {
            saveState = true
        }
    }
}

fun <T : Route.Arg> NavController.switch(
    route: Route<T>,
    arg: T,
    restoreState: Boolean
) {
    navigate("${route.mainRoute}${arg.create()}") {
        launchSingleTop = true
        // When the caller passes false, saved state is ignored and the destination is recreated.
        this.restoreState = restoreState
        popUpTo(this@switch.graph.findStartDestination().id) {
            saveState = true
        }
    }
}

/**
 * Compares the route pattern, placeholders included, and distinctUntilChanged ensures collectors
 * only see changes in the result.
 */
fun NavController.startsWithCurrentRoute(preRoute: String): Flow<Boolean> =
    currentBackStackEntryFlow.map { it.destination.route?.startsWith(preRoute) ?: false }
        .distinctUntilChanged { old, new ->
            old == new
        }

fun NavController.backQueueString(): String {
    return currentBackStack.value.map {
        it.destination.route
    }.toString()
}

fun NavBackStackEntry.match(route: Route<*>): Boolean {
    // Exact pattern equality, for example mainRoute "detail" with argument id matches only
    // "detail?id={id}".
    return this.destination.route == route.getDefRoute()
}

fun navBooleanArgument(
    name: String,
    defaultValue: Boolean = false,
    nullable: Boolean = false
) = navArgument(name) {
    // Booleans default to false and are non-nullable unless the caller says otherwise.
    type = NavType.BoolType
    this.defaultValue = defaultValue
    this.nullable = nullable
}

fun navStringArgument(
    name: String,
    defaultValue: String? = null,
    nullable: Boolean = true
) = navArgument(name) {
    // Strings default to null, so they are nullable unless a non-null default is supplied.
    type = NavType.StringType
    this.defaultValue = defaultValue
    this.nullable = nullable
}

fun navIntegerArgument(
    name: String,
    defaultValue: Int = 0,
    nullable: Boolean = false
) = navArgument(name) {
    type = NavType.IntType
    this.defaultValue = defaultValue
    this.nullable = nullable
}

/**
 * @return string with
 * source: {1:"2",3:"4",5:"6",7:"8"}
 * output: "?1=2&3=4&5=6&7=8"
 */
fun Map<String, Any>.toQuery(): String {
    // Pairs follow the map's iteration order and values are inserted as is, so {a:1} gives "?a=1"
    // and an empty map gives "".
    val query = this.toList().joinToString("&") {
        "${it.first}=${it.second}"
    }
    return if (query.isNotEmpty()) {
        "?${query}"
    } else {
        ""
    }
}

fun Route<*>.getDefRoute(): String {
    // For example, arguments id and mode on mainRoute "detail" give "detail?id={id}&mode={mode}".
    val args = this.navArguments.associate {
        it.name to "{${it.name}}"
    }

    return this.mainRoute + args.toQuery()
}
