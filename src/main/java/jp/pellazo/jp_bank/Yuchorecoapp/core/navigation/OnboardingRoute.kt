/*
 * Declares the onboarding screens as singleton route objects, each giving a mainRoute string and
 * the navigation arguments that screen expects. Every mainRoute except Root is PRE_ROUTE plus an
 * underscore and a suffix, such as Onboarding_Login. Top, Login and SendEmail each take one
 * boolean argument. For each of them, navArguments declares the argument's name and the nested Arg
 * turns a value into a string via toQuery, using the same constant as the key. The other screens
 * use Route.Empty, whose create returns an empty string.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.core.navigation

import androidx.navigation.NamedNavArgument

sealed class OnboardingRoute<T: Route.Arg> : Route<T>() {
    /**
     * Root's mainRoute is the bare prefix with no suffix, so it never equals any screen route
     * below.
     */
    object Root : OnboardingRoute<Empty>() {
        override val mainRoute: String = PRE_ROUTE
        override val navArguments: List<NamedNavArgument> = listOf()
    }

    object Top: OnboardingRoute<Top.Arg>() {
        const val ARG_FINISHED_ACCOUNT_DELETION = "finishedAccountDeletion"

        override val mainRoute: String = "${PRE_ROUTE}_Top"
        override val navArguments: List<NamedNavArgument> = listOf(
            navBooleanArgument(ARG_FINISHED_ACCOUNT_DELETION)
        )

        /**
         * create builds a one-entry map keyed by ARG_FINISHED_ACCOUNT_DELETION, so the key always
         * matches the name declared in navArguments above.
         */
        data class Arg(val finishedAccountDeletion: Boolean) : Route.Arg() {
            override fun create(): String = mapOf(
                ARG_FINISHED_ACCOUNT_DELETION to finishedAccountDeletion
            ).toQuery()
        }
    }

    object Login: OnboardingRoute<Login.Arg>() {
        const val ARG_HAS_FORCE_LOGOUT = "hasForceLogout"

        override val mainRoute: String = "${PRE_ROUTE}_Login"
        override val navArguments: List<NamedNavArgument> = listOf(
            navBooleanArgument(ARG_HAS_FORCE_LOGOUT)
        )

        data class Arg(val hasForceLogout: Boolean) : Route.Arg() {
            override fun create(): String = mapOf(
                ARG_HAS_FORCE_LOGOUT to hasForceLogout
            ).toQuery()
        }
    }

    object WelcomeShowCase: OnboardingRoute<Empty>() {
        override val mainRoute: String = "${PRE_ROUTE}_WelcomeShowCase"
        override val navArguments: List<NamedNavArgument> = listOf()
    }

    object Signup : OnboardingRoute<Empty>() {
        override val mainRoute: String = "${PRE_ROUTE}_Signup"
        override val navArguments: List<NamedNavArgument> = listOf()
    }

    object SendEmail : OnboardingRoute<SendEmail.Arg>(){
        /**
         * Same string as SwitcherRoute.ARG_FROM_PASSWORD_RECOVERY, but the two are separate
         * constants, so renaming one alone makes the keys differ.
         */
        const val ARG_FROM_PASSWORD_RECOVERY = "fromPasswordRecovery"

        override val mainRoute: String = "${PRE_ROUTE}_SendEmail"
        override val navArguments: List<NamedNavArgument> = listOf(
            navBooleanArgument(ARG_FROM_PASSWORD_RECOVERY)
        )

        data class Arg(val fromPasswordRecovery: Boolean) : Route.Arg() {
            override fun create(): String = mapOf(
                ARG_FROM_PASSWORD_RECOVERY to fromPasswordRecovery
            ).toQuery()
        }
    }

    object PasswordRecovery : OnboardingRoute<Empty>() {
        override val mainRoute: String = "${PRE_ROUTE}_PasswordRecovery"
        override val navArguments: List<NamedNavArgument> = listOf()
    }

    object PasswordChange : OnboardingRoute<Empty>() {
        override val mainRoute: String = "${PRE_ROUTE}_PasswordChange"
        override val navArguments: List<NamedNavArgument> = listOf()
    }

    object SetupPinCode : OnboardingRoute<Empty>() {
        override val mainRoute: String = "${PRE_ROUTE}_SetupPinCode"
        override val navArguments: List<NamedNavArgument> = listOf()
    }

    companion object {
        /**
         * Shared prefix for every onboarding mainRoute; changing it renames all of them at once.
         */
        const val PRE_ROUTE = "Onboarding"
    }
}
