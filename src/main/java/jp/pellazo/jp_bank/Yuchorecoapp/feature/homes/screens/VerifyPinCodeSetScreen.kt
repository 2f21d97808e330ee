/*
 * Gates a settings change behind the user's passcode or biometrics, then opens the settings screen
 * named by the "screen" argument. VerifyPinCodeSetScreen reads the biometric flag and stored pin
 * code from SessionViewModel and shows a five-page message pager above a NumberKeyboard. Biometric
 * success reaches openNextScreen through authenticateByBiometric. A passcode match sets isCertain,
 * and together with the pager moving past page 2 it launches openNextScreenSuspended. The shared
 * isNavigated flag lets that navigation start only once and hides the limit dialog afterwards.
 * Five or more mistakes show a logout dialog, and PincodeDraw renders four entry slots.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import android.os.Bundle
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SmallTopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.material3.Text
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksActivityViewModel
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.R
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.AppAlertDialog
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.DialogContentCase
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.NumberKeyboard
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_primary_100
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_110
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_white
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.utils.systemBarsPadding
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.HomeRoute
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.BooleanEventHandler
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.SessionViewModel
import kotlinx.coroutines.launch

/**
 * Hands the activity to the view model's authenticate and passes openNextScreen as its callback,
 * so navigation happens only if authenticate invokes that callback.
 */
internal fun authenticateByBiometric(
    verifyPinCodeSetViewModel: VerifyPinCodeSetViewModel,
    activity: FragmentActivity,
    screen: String?,
    navController: NavController,
) {
    verifyPinCodeSetViewModel.authenticate(activity) {
        openNextScreen(screen, navController)
    }
}

@OptIn(ExperimentalPagerApi::class)
@ExperimentalMaterial3Api
@Composable
fun VerifyPinCodeSetScreen(
    parentNavController: NavController,
    navController: NavController,
    arguments: Bundle?,
    verifyPinCodeSetViewModel: VerifyPinCodeSetViewModel = mavericksActivityViewModel(),
    sessionViewModel: SessionViewModel = mavericksActivityViewModel(),
) {
    // This is null when arguments is null or has no "screen" key; openNextScreen then only pops
    // the back stack.
    val screen = arguments?.getString("screen")
    val isBiometric by sessionViewModel.collectAsState(SessionViewModel.State::isBiometric)
    val isNavigated = remember { mutableStateOf(false) }
    // Set to true by the keyboard's ifCertain callback; it is one of three conditions checked
    // before navigating after a passcode entry.
    val (isCertain, loadIsCertain) = remember {
        mutableStateOf(false)
    }
    // This counter is handed to the ifMistake action, and its value drives the limit dialog check
    // below.
    var mistakeCount = remember { mutableStateOf(0) }
    val pagerState = rememberPagerState(initialPage = 0)
    val (messageValue, loadMessageValue) = remember { mutableStateOf(false) }
    // メッセージ表示
    val emptyString = ""
    val message = listOf<String>(
        stringResource(id = R.string.onBoarding_68__0_2_8_0__1_label), emptyString,
        stringResource(id = R.string.onBoarding_71__0_2_8_2__2_label), emptyString, emptyString
    )
    val pinCode by sessionViewModel.collectAsState(SessionViewModel.State::pinCode)
    // This is seeded once from the session pin code on first composition; remember has no key, so
    // later changes to pinCode do not reset it.
    val (defaultPinCode, loadDefaultPinCode) = remember {
        mutableStateOf(pinCode.value)
    }
    val (hasLimitDialog, loadHasLimitDialog) = remember { mutableStateOf(false) }

    // 最大回数を超えた場合、ダイアログ表示
    if (mistakeCount.value > 4) {
        loadHasLimitDialog(true)
    }

    val height = LocalConfiguration.current.screenHeightDp
    // Both thresholds are in dp and are 55 higher when biometrics are on. For example, a 600 dp
    // screen with biometrics is above 577, so it does not scroll, but it is not above 689, so the
    // app icon is hidden.
    val height1 = if (isBiometric) 689 else 634
    val height2 = if (isBiometric) 577 else 522

    // Only screens taller than height2 get a fixed full-size column; shorter ones wrap the content
    // in a vertical scroll.
    val modifier = when {
        height > height2 -> {
            Modifier
                .fillMaxSize()
        }

        else -> {
            Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        }
    }

    val scope = rememberCoroutineScope()
    // Requires the hosting context to be a FragmentActivity; any other context makes this cast
    // throw.
    val activity = LocalContext.current as FragmentActivity
    BooleanEventHandler(isBiometric) {
        authenticateByBiometric(verifyPinCodeSetViewModel, activity, screen, navController)
    }

    Scaffold(
        modifier = Modifier.systemBarsPadding(false),
        containerColor = tlv_colors_white,
        topBar = {
            SmallTopAppBar(
                title = { VerifyPinCodeSetTitle() },
                navigationIcon = { BackButtonContent(navController)() },
                colors = TopAppBarDefaults.smallTopAppBarColors(
                    containerColor = tlv_colors_white
                )
            )
        }) { innerPadding ->

        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(innerPadding),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center,
            ) {
                val spacerHeight = 32.dp
                // The app icon and its 32 dp gap appear only when the screen is taller than
                // height1.
                if (height > height1) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_app_icon),
                        contentDescription = null
                    )
                    Spacer(modifier = Modifier.height(spacerHeight))
                }
                // The pager has five pages; only indices 0 and 2 carry label text, and the rest
                // show the empty string.
                HorizontalPager(count = message.size, state = pagerState) {
                    VerifyPinCodePagerPage(messageValue, message, pagerState)
                }
                // This is checked during composition. isNavigated is set before launching so that
                // recompositions while the coroutine is pending start no second navigation. "Past
                // page 2" means index 3 or 4.
                if (pagerState.currentPage > 2 && !isNavigated.value && isCertain) {
                    isNavigated.value = true
                    scope.launch {
                        openNextScreenSuspended(screen, navController)
                    }
                }

                NumberKeyboard(
                    isFinger = isBiometric,
                    pagerState = pagerState,
                    isLogin = true,
                    onClick = AuthenticateByBiometricAction(
                        verifyPinCodeSetViewModel,
                        activity,
                        screen,
                        navController
                    ),
                    loadMessageValue = loadMessageValue,
                    ifCertain = {
                        loadIsCertain(true)
                    },
                    ifMistake = MistakeCountIncrementAction(mistakeCount, loadHasLimitDialog),
                    defaultPinCode = defaultPinCode,
                    loadDefaultPinCode = loadDefaultPinCode
                ) {
                    // The keyboard's content parameter is passed through to PincodeSection along
                    // with the dialog flag.
                    PincodeSection(hasLimitDialog, it)
                }
            }
        }
    }

    // Once navigation or logout has started, isNavigated keeps the dialog from reappearing.
    if (hasLimitDialog && !isNavigated.value) {
        AppAlertDialog(
            onDismiss = { isNavigated.value = false },
            onConfirm = {
                isNavigated.value = true
                sessionViewModel.logout {
                    // Runs only after logout calls back, and it uses the parent controller rather
                    // than this screen's own navController.
                    LoginSwitchAction(parentNavController)()
                }
                loadHasLimitDialog(false)
            },
            content = DialogContentCase.LoggedOutByPassCodeMisTake
        )
    }
}

/**
 * Draws four slots across the padded width, split into fifths: a filled circle for each entered
 * character, and a 72×12 px bar for each empty slot. Characters beyond the fourth are not drawn.
 */
@Composable
fun PincodeDraw(pincodeStr: String) {
    Canvas(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 64.dp)
            .height(48.dp),
        onDraw = {
            val space = size.width / 5
            val indicatorWidth: Int = 72
            val indicatorHeight: Int = 12
            val indicatorBlankSize = Size(indicatorWidth.toFloat(), indicatorHeight.toFloat())

            (0..3).forEach { index ->
                if (index < pincodeStr.length) {
                    // Circle i is centred at (i+1)/5 of the width. With a width of 500 px, space
                    // is 100, so the centres fall at 100, 200, 300 and 400 px, each with radius
                    // 32.
                    val topLeft = Offset(((index + 1) * space), size.height / 2)
                    drawCircle(color = tlv_colors_primary_100, center = topLeft, radius = 32f)
                } else {
                    // The left edge works out to (index+1)*space − 36, so each bar is centred
                    // horizontally where a circle would be. For example, with space 100 and index
                    // 2: 200 + 14 + 50 = 264 = 300 − 36. The bar's top sits at the vertical
                    // middle.
                    val topLeft = Offset(
                        (index * space + (space - indicatorBlankSize.width) / 2) + space / 2,
                        size.height / 2
                    )
                    drawRect(
                        color = tlv_colors_secondary_110,
                        topLeft = topLeft,
                        size = indicatorBlankSize
                    )
                }
            }
        }
    )
}

internal fun openNextScreen(screen: String?, navController: NavController) {
    // The verify screen is popped before navigating, so back from the destination skips it. A null
    // or unmatched screen only pops.
    navController.popBackStack()

    when (screen) {
        "password" -> navController.navigate(HomeRoute.PassWord.mainRoute)
        "passcode" -> navController.navigate(HomeRoute.PassCode.mainRoute)
        "email" -> navController.navigate(HomeRoute.MailAddressChange.mainRoute)
        else -> {
            // nothing to do
        }
    }
}

/**
 * The passcode check before a settings change has only the back arrow in its top bar; its title is
 * empty.
 */
@Composable
internal fun VerifyPinCodeSetTitle() {
    Text("")
}
