/*
 * Shows a lock screen that asks for the stored passcode, or a biometric check, before the app can
 * be used again. Session state supplies the biometric flag and the stored pin code, and both
 * unlock paths call VerifyPassCodeViewModel.authenticate, which on success hides the lock screen
 * and pops this screen. NumberKeyboard handles digit entry and moves the shared, non-swipeable
 * pager that shows the prompt messages. After five mistakes, or when the user taps the title, a
 * dialog leads to logout and a fresh start from the splash screen.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SmallTopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksActivityViewModel
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.R
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.AppAlertDialog
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.DialogContentCase
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.NumberKeyboard
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_80
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_white
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.utils.systemBarsPadding
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.BooleanEventHandler
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.SessionViewModel

@ExperimentalMaterial3Api
@Composable
fun VerifyPassCodeScreen(
    navHostController: NavController,
    verifyPinCodeViewModel: VerifyPassCodeViewModel = mavericksActivityViewModel(),
    sessionViewModel: SessionViewModel = mavericksActivityViewModel()
) {

    val isBiometric = sessionViewModel.collectAsState(SessionViewModel.State::isBiometric)
    // Turned true when the mistake-limit dialog is confirmed, which hides that dialog even before
    // hasLimit is cleared.
    var isNavigated = remember { mutableStateOf(false) }
    val pagerState = rememberPagerState(initialPage = 0)
    val mistakeCount = remember { mutableStateOf(0) } // Track incorrect attempts

    // Set by NumberKeyboard through loadMessageValue and read by every pager page.
    val (messageValue, setMessageValue) = remember { mutableStateOf(false) }
    val startMessage = stringResource(R.string.onBoarding_68__0_2_8_0__1_label)
    val endMessage = stringResource(R.string.onBoarding_71__0_2_8_2__2_label)
    // Only pages 0 and 2 carry text; pages 1, 3 and 4 show an empty message.
    val messages = listOf(startMessage, "", endMessage, "", "")
    val pinCode = sessionViewModel.collectAsState(SessionViewModel.State::pinCode)

    // remember has no key, so this is seeded from the session pin code only on first composition.
    // Later session changes don't reset it; only NumberKeyboard changes it, through
    // loadDefaultPinCode.
    val (defaultPinCode, setDefaultPinCode) = remember { mutableStateOf(pinCode.value.value) }
    // Raised by tapping the title, and drives the logout confirmation dialog below.
    val (showDialog, setShowDialog) = remember { mutableStateOf(false) }
    // Set once the fifth mistake is counted; it gates the limit dialog and is passed to
    // PincodeSection.
    val (hasLimit, setHasLimitDialog) = remember { mutableStateOf(false) }

    // The cast throws ClassCastException unless the screen is hosted in a FragmentActivity.
    val activity = LocalContext.current as FragmentActivity

    // Passes the current biometric flag to BooleanEventHandler together with the biometric unlock
    // call.
    BooleanEventHandler(isBiometric.value) {
        authenticateByBiometric(verifyPinCodeViewModel, sessionViewModel, activity, navHostController)
    }

    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        topBar = {
            SmallTopAppBar(
                title = { VerifyPassCodeTitle(setShowDialog) },
                colors = TopAppBarDefaults.smallTopAppBarColors(
                    containerColor = tlv_colors_white,
                    titleContentColor = tlv_colors_secondary_80
                )
            )
        }
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(tlv_colors_white),
            contentAlignment = Alignment.TopCenter
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(paddingValues),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Top
                ) {
                    // The app icon is only shown when the screen is tall enough
                    if (LocalConfiguration.current.screenHeightDp > (if (isBiometric.value) 609 else 554)) {
                        Image(
                            painter = painterResource(R.drawable.ic_app_icon),
                            contentDescription = null
                        )
                        Spacer(modifier = Modifier.height(32.dp))
                    }
                    // Swiping is disabled, so pages change only through pagerState, which
                    // NumberKeyboard also holds. The page lambda ignores index and hands the whole
                    // list and pagerState to each page.
                    HorizontalPager(
                        count = messages.size,
                        state = pagerState,
                        userScrollEnabled = false
                    ) { index ->
                        VerifyPinCodePagerPage(messageValue, messages, pagerState)
                    }

                    // messages has five entries, so pages 3 and 4 are past the last real message;
                    // reaching either one hands control to PopBackAndResetSession.
                    BooleanEventHandler(pagerState.currentPage > 2) {
                        // PopBackAndResetSession returns a function, and the trailing () calls it
                        // at once.
                        PopBackAndResetSession(sessionViewModel, navHostController)()
                    }
                }
                NumberKeyboard(
                    isFinger = isBiometric.value,
                    pagerState = pagerState,
                    isLogin = true,
                    onClick = {verifyPinCodeViewModel.authenticate(activity) {
                            sessionViewModel.setShowLockScreen(false)
                            navHostController.popBackStack()
                        }
                    },
                    loadMessageValue = setMessageValue,
                    ifMistake = {
                        mistakeCount.value += 1
                        if (mistakeCount.value >= 5) {
                            setHasLimitDialog(true)
                        }
                    },
                    defaultPinCode = defaultPinCode, loadDefaultPinCode = setDefaultPinCode
                ) {
                    // Whatever the keyboard passes as it is shown together with the limit flag.
                    PincodeSection(hasLimit, it)
                }
            }
        }
    }

    // Nothing logs out until the user confirms; dismissing only closes the dialog.
    if (showDialog) AppAlertDialog(
        onDismiss = { setShowDialog(false) },
        onConfirm = {
            setShowDialog(false)
            sessionViewModel.logout {
                // getBackStackEntry throws IllegalArgumentException when HomeScreen is not on the
                // back stack. The entry's selectedItem is reset to 0 before the stack is popped.
                val backEntry = navHostController.getBackStackEntry(HomeScreen.name)
                GlobalDataHolder.updateData(1)
                backEntry.savedStateHandle["selectedItem"] = 0
                navHostController.popBackStack()
                // Popping up to HomeScreen inclusive removes the home screen, so Back from the
                // splash screen can't return to it.
                navHostController.navigate(SplashScreen.name) {
                    popUpTo(HomeScreen.name) { inclusive = true }
                }
            }
        },
        content = DialogContentCase.LogOut
    )

    // onDismiss writes false to a flag that is already false while this shows, and hasLimit stays
    // true. The dialog therefore stays up until it is confirmed.
    if (hasLimit && !isNavigated.value) {
        AppAlertDialog(
            onDismiss = { isNavigated.value = false },
            onConfirm = {
                isNavigated.value = true
                sessionViewModel.logout {
                    val backEntry = navHostController.getBackStackEntry(HomeScreen.name)
                    GlobalDataHolder.updateData(1)
                    backEntry.savedStateHandle["selectedItem"] = 0
                    navHostController.popBackStack()
                    navHostController.navigate(SplashScreen.name) {
                        popUpTo(HomeScreen.name) { inclusive = true }
                    }
                }
                setHasLimitDialog(false)
            },
            content = DialogContentCase.LoggedOutByPassCodeMisTake
        )
    }
}

/**
 * Called through BooleanEventHandler when biometric is enabled. It unlocks the same way the
 * keyboard's onClick does.
 */
private fun authenticateByBiometric(
    verifyPinCodeViewModel: VerifyPassCodeViewModel,
    sessionViewModel: SessionViewModel,
    activity: FragmentActivity,
    navController: NavController,
) {
    verifyPinCodeViewModel.authenticate(activity) {
        sessionViewModel.setShowLockScreen(false)
        navController.popBackStack()
    }
}

/**
 * The title of the passcode lock: the logout text, which asks for confirmation first (like the
 * logout text of the passcode setup).
 */
@Composable
private fun VerifyPassCodeTitle(setShowDialog: (Boolean) -> Unit) {
    // Tapping the text only raises showDialog, and logout itself waits for the dialog's confirm.
    Text(
        text = stringResource(id = R.string.onBoarding_69__0_2_8_0__2_button),
        modifier = Modifier.clickable { setShowDialog(true) },
        fontSize = 15.sp,
        fontWeight = FontWeight.Bold
    )
}
