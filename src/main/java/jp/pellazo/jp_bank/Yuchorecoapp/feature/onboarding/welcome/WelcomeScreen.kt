/*
 * Shows the onboarding welcome screen and resets session state when the screen is entered.
 * WelcomeScreen reads the logged-out flag from SessionViewModel and the pending dialog from
 * WelcomeViewModel, both obtained through mavericksActivityViewModel and so shared at activity
 * scope. A one-time effect sends an analytics event, calls onExit, logs out of the MT link if
 * logged in, and after a logout or account deletion resets the user and refresh state. Either
 * bottom button calls ifLeftLoggedOutState before navigating to the showcase or login route.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.welcome

import android.os.Bundle
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksActivityViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.R
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.AppAlertDialog
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.DialogContentCase
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.PrimaryFilledButton
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.SecondaryFilledButton
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_110
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_20
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_white
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.utils.systemBarsPadding
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.OnboardingRoute
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.FireBaseEvent
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.sendAnalytics
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.takeBooleanOnce
import jp.pellazo.jp_bank.Yuchorecoapp.feature.mtlink.LocalMtHandlerProvider
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.SessionViewModel

@ExperimentalMaterial3Api
@Composable
fun WelcomeScreen(
    navController: NavController,
    arguments: Bundle?,
    welcomeViewModel: WelcomeViewModel = mavericksActivityViewModel(),
    sessionViewModel: SessionViewModel = mavericksActivityViewModel()
) {
    // Kept as a State object rather than a delegated value, so the effect below reads
    // isLoggedOut.value when its coroutine runs.
    val isLoggedOut = sessionViewModel.collectAsState(SessionViewModel.State::hasLoggedOut)

    val dialogContent by welcomeViewModel.collectAsState(WelcomeViewModel.State::dialogContent)

    val handler = LocalMtHandlerProvider.current
    val mtLinkInteractor = handler.mtLinkInteractor

    // Read during composition; the effect keeps the value from its first run and does not restart
    // if the login state later changes.
    val isLogin = mtLinkInteractor.isLoggedIn()

    // On entry: log out of MT link if needed, reset user state after logout or account deletion
    LaunchedEffect(welcomeViewModel) {
        // Keyed on welcomeViewModel, so this block runs once per view model instance in
        // composition, not on each recomposition.
        sendAnalytics(FireBaseEvent.DisplayedNewRegisterLogin)
        welcomeViewModel.onExit()
        if (isLogin) mtLinkInteractor.logoutMt(false)
        // A null bundle counts as false, so entering the screen without arguments, as the preview
        // does, never takes the deletion branch.
        val finishedAccountDeletion = arguments?.takeBooleanOnce("finishedAccountDeletion") ?: false
        // Either condition alone is enough: hasLoggedOut false with the deletion flag true still
        // resets the user and refresh state.
        if (isLoggedOut.value || finishedAccountDeletion) {
            welcomeViewModel.changeUser()
            handler.getDefaultRefreshForLogOut()
        }
        // Set after the reset and only for deletion, so a plain logout shows no dialog.
        if (finishedAccountDeletion)
            welcomeViewModel.setDialogContent(DialogContentCase.AccountDeleteComplete)
    }

    // Nothing is drawn while dialogContent is null; the dialog's confirm action calls
    // clearDialogContent on the view model.
    dialogContent?.let { AppAlertDialog(onConfirm = welcomeViewModel::clearDialogContent, content = it) }

    // All visible controls sit in bottomBar; systemBarsPadding keeps the scaffold clear of the
    // system bars.
    Scaffold(modifier = Modifier.systemBarsPadding(),
        bottomBar = {
            Box(
                Modifier
                    .border(1.dp, tlv_colors_secondary_20, RoundedCornerShape(20.dp, 20.dp))
                    .padding(20.dp),
                Alignment.TopStart
            ) {
                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    // Only this button sends a tap analytics event before navigating.
                    PrimaryFilledButton(text = stringResource(R.string.onBoarding_3__0_1_0__3_button), enabled = true, onClick = {
                        sendAnalytics(FireBaseEvent.TapNewRegisterButton)
                        sessionViewModel.ifLeftLoggedOutState()
                        navController.navigate(OnboardingRoute.WelcomeShowCase.mainRoute)
                    })
                    Spacer(
                        modifier = Modifier.height(10.dp)
                    )

                    // Same ifLeftLoggedOutState call as the primary button, but with no analytics
                    // event, before opening the login route.
                    SecondaryFilledButton(
                        text = stringResource(R.string.onBoarding_4__0_1_0__4_button),
                        enabled = true,
                        onClick = {
                            sessionViewModel.ifLeftLoggedOutState()
                            navController.navigate(OnboardingRoute.Login.mainRoute)
                        }
                    )
                }
            }
        },
        containerColor = tlv_colors_white,
        contentColor = tlv_colors_secondary_110
        ) { innerPadding ->

    }
}

@ExperimentalMaterial3Api
@Preview(showBackground = true)
@Composable
private fun TopOnBoardingScreenPreview() {
    // The empty Bundle makes the deletion flag read false, and the view models fall back to their
    // mavericksActivityViewModel defaults.
    val navController = rememberNavController()
    WelcomeScreen(
        navController = navController,
        arguments = Bundle()
    )
}
