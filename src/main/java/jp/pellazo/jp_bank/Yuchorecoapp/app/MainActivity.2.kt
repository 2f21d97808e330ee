package jp.pellazo.jp_bank.Yuchorecoapp.app

import android.content.ActivityNotFoundException
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksActivityViewModel
import java.lang.ref.WeakReference
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.AppAlertDialog
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.DialogContentCase
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.TermsOfServiceUpdateDialog
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.MyApplicationTheme
import jp.pellazo.jp_bank.Yuchorecoapp.core.externalnav.ExternalNavigator
import jp.pellazo.jp_bank.Yuchorecoapp.core.externalnav.Routes
import jp.pellazo.jp_bank.Yuchorecoapp.core.externalnav.configure
import jp.pellazo.jp_bank.Yuchorecoapp.core.externalnav.customtab.CustomTabNavigatorCallback
import jp.pellazo.jp_bank.Yuchorecoapp.core.externalnav.customtab.OpenCustomTab
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.HomeRoute
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.NavHost
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.SwitcherRoute
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.VerifyPassCodeRoute
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.backQueueString
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.composable
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.startsWithCurrentRoute
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.switch
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.openPlayStore
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.VerifyPassCodeScreen
import jp.pellazo.jp_bank.Yuchorecoapp.feature.mtlink.MoneyTreeDetailsScreen
import jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.onBoardingNavGraph
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.Event
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.EventHandler
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.SessionViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.UnauthorizedObserver
import timber.log.Timber

@ExperimentalMaterial3Api
@Composable
fun MainScreen(
    externalNavigator: ExternalNavigator,
    isLaunchedByNotification: Boolean,
    unauthorizedObserver: UnauthorizedObserver,
    sessionViewModel: SessionViewModel = mavericksActivityViewModel(),
    navHostController: NavHostController = rememberNavController(),
) {
    MyApplicationTheme {
        val context = LocalContext.current
        // Keyed on the controller, so the navigator is configured again only when a different
        // controller is supplied.
        LaunchedEffect(navHostController) {
            // The callback holds the controller through a weak reference, so the navigator does
            // not keep it alive after this screen goes away.
            externalNavigator.configure(
                navHostController.context,
                CustomTabNavigatorCallback.getDefault(WeakReference(navHostController)),
                Routes.External.values().toList(),
            )
        }

        val forceLoggedOutEvent by sessionViewModel.collectAsState(SessionViewModel.State::forceLoggedOutEvent)
        EventHandler(forceLoggedOutEvent) {
            // The event is reset to OFF before navigating, so a recomposition does not run the
            // forced logout a second time.
            sessionViewModel.setForceLoggedOutEvent(Event.OFF)
            // The forced logout always sends the user to the onboarding login through the switcher
            // route.
            navHostController.switch(SwitcherRoute.Arg.onboardingLogin(true))
        }

        val shouldForceUpdate by sessionViewModel.collectAsState(SessionViewModel.State::shouldForceUpdate)
        val shouldOptionalUpdate by sessionViewModel.collectAsState(SessionViewModel.State::shouldOptionalUpdate)
        val currentTermsOfVersion by sessionViewModel.collectAsState(SessionViewModel.State::currentTermsOfVersion)
        val shouldConfirmTermsOfService by sessionViewModel.collectAsState(SessionViewModel.State::shouldConfirmTermsOfService)
        val settingUrls by sessionViewModel.collectAsState(SessionViewModel.State::settingUrls)
        // This cast throws if the screen is hosted by anything other than an AppCompatActivity.
        val activity = LocalContext.current as AppCompatActivity
        // The terms of service dialog is only shown while a "Home" route is current
        val isHome by navHostController.startsWithCurrentRoute("Home").collectAsState(false)

        // The dialogs are exclusive in this order: a forced update hides the optional update, and
        // either update hides the terms of service dialog.
        if (shouldForceUpdate) {
            // The forced update dialog is given no dismiss action here, so the only way offered
            // out of it is the store.
            AppAlertDialog(
                onConfirm = { openPlayStore("jp.pellazo.jp_bank.Yuchorecoapp", context) },
                dialogContentCase = DialogContentCase.ForceUpdate,
            )
        } else if (shouldOptionalUpdate) {
            AppAlertDialog(
                { sessionViewModel.setShouldOptionalUpdate(false) },
                {
                    // The flag is cleared before leaving for the store, so the optional prompt
                    // does not reappear when the user returns.
                    sessionViewModel.setShouldOptionalUpdate(false)
                    openPlayStore("jp.pellazo.jp_bank.Yuchorecoapp", context)
                },
                DialogContentCase.OptionalUpdate,
            )
        } else if (isHome) {
            // The dialog appears only when a terms version is known and confirmation is still
            // required; a null version shows nothing even if the flag is set.
            currentTermsOfVersion?.let { termsOfService ->
                if (shouldConfirmTermsOfService) {
                    TermsOfServiceUpdateDialog(
                        termsOfService.year,
                        termsOfService.month,
                        termsOfService.day,
                        { sessionViewModel.updateConfirmedTermsOfServiceVersion() },
                        {
                            // The flag is set before the tab opens, even if the launch then fails
                            // or no URL is configured.
                            sessionViewModel.setShowingChromeTab(true)
                            // A device without a browser or custom tab handler throws here; the
                            // failure is only logged and the dialog stays up.
                            try {
                                settingUrls.termsOfService?.let { OpenCustomTab.openTab(activity, it) }
                            } catch (e: ActivityNotFoundException) {
                                Timber.w(e)
                            }
                        },
                    )
                }
            }
        }

        // Navigation starts at the switcher route, which decides where to go next.
        NavHost(navHostController, SwitcherRoute) {
            composable(SwitcherRoute) {
                Timber.d("switcher backQueue: ${navHostController.backQueueString()}")
                SwitcherScreen(
                    it.arguments,
                    it.savedStateHandle,
                    navHostController = navHostController,
                    isLaunchedByNotification = isLaunchedByNotification,
                )
            }
            composable(HomeRoute.Root) {
                Timber.d("home backQueue: ${navHostController.backQueueString()}")
                // Each home destination gets the shared unauthorized observer so it can react to a
                // lost session.
                HomeNavHost(navHostController, it.arguments, true, unauthorizedObserver)
            }
            composable(VerifyPassCodeRoute.VerifyPassCode) {
                Timber.d("pass backQueue: ${navHostController.backQueueString()}")
                VerifyPassCodeScreen(navHostController)
            }
            composable(HomeRoute.MoneyTreeDetails) {
                Timber.d("link backQueue: ${navHostController.backQueueString()}")
                MoneyTreeDetailsScreen(navHostController, it.arguments)
            }
            // The onboarding destinations are added to the same graph as the routes above.
            onBoardingNavGraph(navHostController)
        }
    }
}
