/*
 * Base for every route: a mainRoute, its navArguments, and a typed Arg whose create yields the
 * argument string; Empty yields none.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.core.navigation

import androidx.navigation.NamedNavArgument

sealed class Route<T: Route.Arg> {
    abstract val mainRoute: String
    abstract val navArguments: List<NamedNavArgument>
    sealed class Arg {
        abstract fun create(): String
    }
    object Empty : Arg() {
        override fun create() = ""
    }
}
