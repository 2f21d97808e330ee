/*
 * Picks the screen to open once this composable starts, after waiting for the session's
 * authentication state. On the first run, tracked by a flag in SavedStateHandle, it routes from
 * the session's in-progress screen through the onboarding or logged-in branch. On later runs it
 * routes from the "startScreen" entry in the bundle. Several branches push intermediate
 * destinations first, so back navigation passes through them.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.app

import android.app.Activity
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavHostController
import com.airbnb.mvrx.compose.mavericksActivityViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.HomeRoute
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.OnboardingRoute
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.navigate
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.takeBooleanOnce
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.takeStringOnce
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.SessionViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.model.session.WipScreen
import timber.log.Timber

// 初回の画面遷移を済ませたかどうかをSavedStateHandleに保持するためのキー
// フラグが立っている場合は引数で指定された画面へ遷移する
private const val ALREADY_LAUNCH = "alreadyLaunch"

/**
 * The bundle's "key" entry keys the effect, so a new key reruns the routing, and the saved flag
 * then sends it to the bundle-driven branch.
 */
@Composable
fun SwitcherScreen(
    bundle: Bundle?,
    savedStateHandle: SavedStateHandle,
    model: SessionViewModel = mavericksActivityViewModel(),
    navHostController: NavHostController,
    isLaunchedByNotification: Boolean,
) {
    // The as? cast yields null when the context is not an Activity, which makes the final finish()
    // call do nothing.
    val activity = LocalContext.current as? Activity
    // A missing bundle or entry gives an empty key rather than null.
    val key = bundle?.getString("key").orEmpty()
    LaunchedEffect(key) {
        // This suspends until the session reports its state, but only the first-run branch uses
        // the result.
        val isAuthenticated = model.awaitIsAuthenticated()
        val isAlreadyLaunch = savedStateHandle.get<Boolean>(ALREADY_LAUNCH) ?: false
        Timber.d("switcher screen isAlreadyLaunch: $isAlreadyLaunch, key: $key")
        if (isAlreadyLaunch) {
            navigateToScreen(navHostController, bundle, activity)
        } else {
            // The flag is stored before navigating, so any later run of this effect takes
            // navigateToScreen instead of repeating the first-screen choice.
            savedStateHandle[ALREADY_LAUNCH] = true
            openFirstScreen(model, navHostController, isAuthenticated, isLaunchedByNotification)
        }
    }
}

/**
 * Both branches read the in-progress screen from the session; authentication only selects which
 * table of destinations applies.
 */
private suspend fun openFirstScreen(
    sessionViewModel: SessionViewModel,
    navHostController: NavHostController,
    isAuthenticated: Boolean,
    isLaunchedByNotification: Boolean,
) {
    if (!isAuthenticated) {
        openScreenForOnboarding(
            navHostController = navHostController,
            wipScreen = sessionViewModel.getWipScreen(),
        )
    } else {
        openScreenForLaggedIn(
            navHostController = navHostController,
            wipScreen = sessionViewModel.getWipScreen(),
            isLaunchedByNotification = isLaunchedByNotification,
        )
    }
}

private fun openScreenForLaggedIn(
    navHostController: NavHostController,
    wipScreen: WipScreen,
    isLaunchedByNotification: Boolean,
) {
    // A notification launch ignores any in-progress screen and opens Home with the Notification
    // route as its argument.
    if (isLaunchedByNotification) {
        navHostController.navigate(
            route = HomeRoute.Root,
            arg = HomeRoute.Root.Arg(
                HomeRoute.Notification.mainRoute,
                false,
            ),
        )
        return
    }
    Timber.d("wipScreen: $wipScreen")
    // Only TWO_FA_MAIL_ADDRESS_CHANGE resumes a specific screen; every other value opens the plain
    // home root.
    when (wipScreen) {
        WipScreen.TWO_FA_MAIL_ADDRESS_CHANGE -> navHostController.navigate(
            HomeRoute.Root,
            HomeRoute.Root.Arg(
                HomeRoute.MailAddressConfirm.mainRoute,
                false,
            )
        )
        else -> navHostController.navigate(HomeRoute.Root.mainRoute)
    }
}

private fun openScreenForOnboarding(
    navHostController: NavHostController,
    wipScreen: WipScreen,
) {
    Timber.d("wipScreen: $wipScreen")
    when (wipScreen) {
        // Top and Login are pushed before SendEmail, so back from SendEmail returns through Login
        // and then Top. For example, TWO_FA_PASSWORD_CHANGE sets fromPasswordRecovery to true,
        // while TWO_FA_LOGIN sets it to false.
        WipScreen.TWO_FA_LOGIN, WipScreen.TWO_FA_PASSWORD_CHANGE -> {
            val fromPasswordRecovery = wipScreen == WipScreen.TWO_FA_PASSWORD_CHANGE
            navHostController.navigate(OnboardingRoute.Top.mainRoute)
            navHostController.navigate(OnboardingRoute.Login.mainRoute)
            navHostController.navigate(
                route = OnboardingRoute.SendEmail,
                arg = OnboardingRoute.SendEmail.Arg(fromPasswordRecovery),
            )
        }
        WipScreen.SETUP_PIN_CODE -> {
            navHostController.navigate(OnboardingRoute.Top.mainRoute)
            navHostController.navigate(OnboardingRoute.Login.mainRoute)
            navHostController.navigate(OnboardingRoute.SetupPinCode.mainRoute)
        }
        else -> navHostController.navigate(OnboardingRoute.Root.mainRoute)
    }
}

/**
 * This compares the "startScreen" value with four route names and reads the matching flag only
 * inside that branch.
 */
private fun navigateToScreen(
    navHostController: NavHostController,
    arguments: Bundle?,
    activity: Activity?,
) {
    // A null bundle gives a null screen, which matches nothing and reaches the final branch.
    val screen: String? = arguments?.takeStringOnce("startScreen")
    Timber.d("screen: $screen")
    // Once screen equals a non-null route string, arguments cannot be null, so later calls need no
    // null check.
    if (screen == OnboardingRoute.Top.mainRoute) {
        val finishedAccountDeletion = arguments.takeBooleanOnce("finishedAccountDeletion")
        navHostController.navigate(
            route = OnboardingRoute.Top,
            arg = OnboardingRoute.Top.Arg(
                finishedAccountDeletion = finishedAccountDeletion,
            ),
        )
    } else if (screen == OnboardingRoute.Login.mainRoute) {
        val hasForceLogout = arguments.takeBooleanOnce("hasForceLogout")
        navHostController.navigate(OnboardingRoute.Top.mainRoute)
        navHostController.navigate(
            route = OnboardingRoute.Login,
            arg = OnboardingRoute.Login.Arg(
                hasForceLogout = hasForceLogout,
            ),
        )
    } else if (screen == OnboardingRoute.SendEmail.mainRoute) {
        val fromPasswordRecovery = arguments.takeBooleanOnce("fromPasswordRecovery")
        navHostController.navigate(OnboardingRoute.Top.mainRoute)
        navHostController.navigate(OnboardingRoute.Login.mainRoute)
        navHostController.navigate(
            route = OnboardingRoute.SendEmail,
            arg = OnboardingRoute.SendEmail.Arg(
                fromPasswordRecovery = fromPasswordRecovery,
            ),
        )
    } else if (screen == HomeRoute.Top.mainRoute) {
        // Home opens with an empty route string, so only the fromLogin flag is passed on.
        val fromLogin = arguments.takeBooleanOnce("fromLogin")
        navHostController.navigate(
            route = HomeRoute.Root,
            arg = HomeRoute.Root.Arg(
                "",
                fromLogin,
            ),
        )
    } else {
        // An unknown or absent start screen ends the activity instead of navigating.
        Timber.d("Finish activity")
        activity?.finish()
    }
}
