/*
 * Defines one route that carries a startScreen string, set to another route's mainRoute, plus
 * flags for forced logout, finished account deletion, password recovery and login, and a random
 * key. Callers obtain an Arg only through the four companion factories. Each factory fills
 * startScreen, passes through at most one flag and leaves the rest false. create serializes all
 * six values via toQuery under the ARG_ constants, which navArguments also declares.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.core.navigation

import androidx.navigation.NamedNavArgument

object SwitcherRoute : Route<SwitcherRoute.Arg>() {
    override val mainRoute: String = "SwitcherRoute"
    override val navArguments: List<NamedNavArgument> = listOf(
        navBooleanArgument(ARG_HAS_FORCE_LOGOUT),
        navStringArgument(ARG_START_SCREEN),
        navBooleanArgument(ARG_FINISHED_ACCOUNT_DELETION),
        navBooleanArgument(ARG_FROM_PASSWORD_RECOVERY),
        navBooleanArgument(ARG_FROM_LOGIN),
        navStringArgument(ARG_KEY)
    )

    /**
     * The private constructor means every Arg comes from a companion factory, so flag combinations
     * are limited to those four shapes.
     */
    class Arg private constructor(
        val hasForceLogout: Boolean,
        val startScreen: String,
        val finishedAccountDeletion: Boolean,
        val fromPasswordRecovery: Boolean,
        val fromLogin: Boolean,
        val key: String = Math.random().toString()
    ) : Route.Arg() {
        // key defaults to a fresh Math.random() value per Arg, so two Args with identical flags
        // and startScreen still give different create strings.
        override fun create(): String = mapOf(
            ARG_HAS_FORCE_LOGOUT to hasForceLogout,
            ARG_START_SCREEN to startScreen,
            ARG_FINISHED_ACCOUNT_DELETION to finishedAccountDeletion,
            ARG_FROM_PASSWORD_RECOVERY to fromPasswordRecovery,
            ARG_FROM_LOGIN to fromLogin,
            ARG_KEY to key
        ).toQuery()

        companion object {
            fun onboardingTop(finishedAccountDeletion: Boolean) = Arg(
                hasForceLogout = false,
                startScreen = OnboardingRoute.Top.mainRoute,
                finishedAccountDeletion = finishedAccountDeletion,
                fromPasswordRecovery = false,
                fromLogin = false
            )

            // Example: onboardingLogin(true) gives hasForceLogout true, startScreen
            // Onboarding_Login, every other flag false and a random key.
            fun onboardingLogin(hasForceLogout: Boolean) = Arg(
                hasForceLogout = hasForceLogout,
                startScreen = OnboardingRoute.Login.mainRoute,
                finishedAccountDeletion = false,
                fromPasswordRecovery = false,
                fromLogin = false
            )

            fun sendEmail(fromPasswordRecovery: Boolean) = Arg(
                hasForceLogout = false,
                startScreen = OnboardingRoute.SendEmail.mainRoute,
                finishedAccountDeletion = false,
                fromPasswordRecovery = fromPasswordRecovery,
                fromLogin = false
            )

            fun homeTop(fromLogin: Boolean) = Arg(
                hasForceLogout = false,
                startScreen = HomeRoute.Top.mainRoute,
                finishedAccountDeletion = false,
                fromPasswordRecovery = false,
                fromLogin = fromLogin
            )
        }

    }

    const val ARG_HAS_FORCE_LOGOUT = "hasForceLogout"
    const val ARG_START_SCREEN = "startScreen"
    const val ARG_FINISHED_ACCOUNT_DELETION = "finishedAccountDeletion"
    const val ARG_FROM_PASSWORD_RECOVERY = "fromPasswordRecovery"
    const val ARG_FROM_LOGIN = "fromLogin"
    const val ARG_KEY = "key"

}
