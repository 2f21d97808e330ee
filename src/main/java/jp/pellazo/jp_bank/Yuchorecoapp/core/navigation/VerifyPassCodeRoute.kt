/*
 * Holds a single argument-less route whose mainRoute, VerifyPassCode, has no prefix, unlike the
 * onboarding routes.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.core.navigation

import androidx.navigation.NamedNavArgument

sealed class VerifyPassCodeRoute<T: Route.Arg> : Route<T>() {
    object VerifyPassCode : VerifyPassCodeRoute<Empty>() {
        override val mainRoute: String = "VerifyPassCode"
        override val navArguments: List<NamedNavArgument> = listOf()
    }
}
