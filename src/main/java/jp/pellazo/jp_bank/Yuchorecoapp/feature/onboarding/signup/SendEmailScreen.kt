/*
 * Email one-time-code verification screen for onboarding and password recovery, built on
 * SendEmailViewModel and the shared SessionViewModel. On entry a single effect calls the view
 * model's setup methods in a fixed order, and the UI then renders state collected from both view
 * models. Typed digits go through otpChanged into state, and the confirm button calls
 * otpAuthenticate. When state reports isOtpEnabled, the screen removes itself and navigates to
 * password change or PIN setup, depending on a bundle flag. Dialogs from either view model go
 * through AppAlertDialog, and several of their confirm paths end in logout.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.signup

import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SmallTopAppBar
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavController
import com.airbnb.mvrx.compose.mavericksActivityViewModel
import com.airbnb.mvrx.compose.collectAsState
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.AppAlertDialog
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.DialogContentCase
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.PrimaryFilledButton
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.R
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_primary_100
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_110
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_40
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_5
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_70
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_80
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_white
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.utils.systemBarsPadding
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.OnboardingRoute
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.Route
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.navigate
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.FireBaseEvent
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.sendAnalytics
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.SessionViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.model.session.WipScreen
import timber.log.Timber

/**
 * Both view models default to mavericksActivityViewModel, so every screen in the same activity
 * shares these instances and their state. The nullable bundle only supplies the
 * "fromPasswordRecovery" flag, which is sent to sendInitialOtpCode and chooses the next route.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SendEmailScreen(
    navController: NavController,
    bundle: Bundle?,
    sendEmailViewModel: SendEmailViewModel = mavericksActivityViewModel(),
    sessionViewModel: SessionViewModel = mavericksActivityViewModel()
) {
    // Declared without an initializer and assigned once below. Reading the collected State's value
    // during composition still subscribes, so a change to isOtpEnabled causes recomposition.
    val isOtpEnabled: Boolean

    val otp by sendEmailViewModel.collectAsState(SendEmailViewModel.State::otp)

    isOtpEnabled = sendEmailViewModel.collectAsState(SendEmailViewModel.State::isOtpEnabled).value
    // The remembered state is overwritten from otp on every composition, so it always follows the
    // entered code. For example, "12345" gives false and "123456" gives true, while a seventh
    // character would make it false again.
    val (isSendEnabled, setIsSendEnabled) = remember { mutableStateOf(false) }
    val keyboardController = LocalSoftwareKeyboardController.current
    val dialogContent by sendEmailViewModel.collectAsState(SendEmailViewModel.State::dialogContent)
    val newEMail by sendEmailViewModel.collectAsState(SendEmailViewModel.State::newEmail)

    val dialogContentSession by sessionViewModel.collectAsState(SessionViewModel.State::dialogContent)

    // The confirm button is enabled once a 6-digit code has been entered
    setIsSendEnabled(otp.length == 6)

    // Both a null bundle and a missing key give false, so the default path leads to PIN setup
    // after verification.
    val fromRecoveryPassword = bundle?.getBoolean("fromPasswordRecovery") ?: false

    // The effect is keyed on the view model instance, so it runs once when the screen enters
    // composition. It runs again only if a different SendEmailViewModel is passed in. The calls
    // are made in the order listed, with onExit first and the initial code send after fetchUser
    // and getTwoFactorTime.
    LaunchedEffect(key1 = sendEmailViewModel) {
        sendEmailViewModel.onExit()
        sendEmailViewModel.fetchUser()
        sendEmailViewModel.getTwoFactorTime()
        sendEmailViewModel.sendInitialOtpCode(fromRecoveryPassword)
        sessionViewModel.ifLeftLoggedOutState()
    }
    // This block runs during composition rather than in an effect, so it runs again on every
    // recomposition while isOtpEnabled stays true; toNext clears it, or each recomposition of this
    // exiting screen would pop the next screen and navigate to it again.
    if (isOtpEnabled) {
        // The view model is told to move on and its stored WIP screen is reset to NONE before any
        // navigation happens.
        Timber.d("Got Log : isOtpEnabled Launched Effect. fromRecoveryPassword: $fromRecoveryPassword")
        sendEmailViewModel.toNext()
        sendEmailViewModel.storeWipScreen(WipScreen.NONE)
        // This screen is popped before the next route is pushed, so back from the next screen does
        // not return to code entry.
        navController.popBackStack()

        // With fromPasswordRecovery true, the user goes to OnboardingRoute.PasswordChange;
        // otherwise they go to OnboardingRoute.SetupPinCode. Navigation uses the route's mainRoute
        // string.
        val nextRoute: Route<*> =
            if (fromRecoveryPassword) OnboardingRoute.PasswordChange else OnboardingRoute.SetupPinCode
        navController.navigate(nextRoute.mainRoute)

        // setAppReview is called on the session view model after navigation has been issued.
        sessionViewModel.setAppReview()
    }

    // Session dialogs only clear themselves on either button and lead to no navigation here.
    dialogContentSession?.let {
        AppAlertDialog(
            onDismiss = { sessionViewModel.clearDialogContent() },
            onConfirm = { sessionViewModel.clearDialogContent() },
            content = it
        )
    }


    // Dismissing any dialog only clears it, so dismissing the leave prompt keeps the user on this
    // screen.
    dialogContent?.let {
        AppAlertDialog(
            onDismiss = { sendEmailViewModel.clearDialogContent() },
            onConfirm = {
                when (it) {
                    // Expired time and exhausted attempts share one path: log out, then pop this
                    // screen from logout's callback.
                    DialogContentCase.NoMoreAttemptsMail,
                    DialogContentCase.TimeExpiration -> {
                        // The pop runs inside the callback passed to logout, not directly here.
                        // clearDialogContent below runs right after logout is called, without
                        // waiting for that callback.
                        sessionViewModel.logout {
                            navController.popBackStack()
                        }
                    }

                    // Leaving on purpose also logs out.
                    DialogContentCase.EscapeSendMail -> {
                        sessionViewModel.logout {
                            navController.popBackStack()
                        }
                    }

                    else -> {}
                }
                sendEmailViewModel.clearDialogContent()
            },
            content = it
        )
    }

    // The back arrow in the top bar does not navigate. Like the system back button, it only raises
    // the EscapeSendMail dialog, whose confirm path logs out.
    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        topBar = {
            SmallTopAppBar(
                title = { },
                navigationIcon = {
                    IconButton(
                        onClick = {
                            sendEmailViewModel.setContentCase(DialogContentCase.EscapeSendMail)
                        }
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_arrow_back),
                            tint = tlv_colors_secondary_110,
                            contentDescription = "Back Arrow"
                        )
                    }
                },
                colors = TopAppBarDefaults.smallTopAppBarColors(
                    containerColor = tlv_colors_white,
                )
            )
        },
        containerColor = tlv_colors_white,
        contentColor = tlv_colors_secondary_110
    ) { paddingValues ->
        BackHandler {
            // Intercepts system back while this screen is shown, so leaving always goes through
            // the confirmation dialog instead of a plain pop.
            sendEmailViewModel.setContentCase(DialogContentCase.EscapeSendMail)
        }
        // Scaffold padding and the fixed margins are applied after verticalScroll, so they sit
        // inside the scrolling content and scroll with it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(paddingValues)
                .padding(start = 20.dp, top = 16.dp, end = 20.dp, bottom = 8.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Shows the newEmail value from view model state, which is set by the view model
            // rather than by this screen.
            Text(
                text = newEMail,
                color = tlv_colors_primary_100,
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = stringResource(id = R.string.onBoarding_38__0_1_7_0__2_label),
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(32.dp))
            Text(
                text = stringResource(id = R.string.onBoarding_39__0_1_7_0__3_label),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(id = R.string.onBoarding_40__0_1_7_0__4_label),
                fontSize = 12.sp
            )
            Spacer(modifier = Modifier.height(40.dp))
            Text(
                text = stringResource(id = R.string.onBoarding_41__0_1_7_0__5_label),
                modifier = Modifier.fillMaxWidth(),
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
            )
            Spacer(modifier = Modifier.height(8.dp))
            // Opens a numeric keyboard with a Done key. Done only hides the keyboard and does not
            // submit the code; only the confirm button does.
            val keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done
            )

            val keyboardActions = KeyboardActions(onDone = {
                keyboardController?.hide()
            })

            // The field's value comes from state, and every edit goes through otpChanged. It
            // therefore shows exactly what the view model stores, and any limit on length or
            // characters would be applied there.
            TextField(
                value = otp,
                onValueChange = sendEmailViewModel::otpChanged,
                modifier = Modifier.fillMaxWidth(),
                singleLine = true,
                maxLines = 1,
                trailingIcon = {
                    if (otp.isNotEmpty()) {
                        // The clear icon is shown only when the code is non-empty. Tapping it
                        // sends an empty string through otpChanged, which also disables the
                        // confirm button on the next composition.
                        Image(
                            painter = painterResource(id = R.drawable.ic_cancel),
                            contentDescription = null,
                            modifier = Modifier
                                .size(17.dp)
                                .clickable { sendEmailViewModel.otpChanged("") },
                            colorFilter = ColorFilter.tint(tlv_colors_secondary_80)
                        )
                    }
                },
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                colors = TextFieldDefaults.textFieldColors(
                    containerColor = tlv_colors_secondary_5,
                    focusedIndicatorColor = tlv_colors_secondary_40,
                    unfocusedIndicatorColor = tlv_colors_secondary_40,
                    focusedPlaceholderColor = tlv_colors_secondary_70,
                    unfocusedPlaceholderColor = tlv_colors_secondary_70
                ),
                shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
            )

            Spacer(modifier = Modifier.height(40.dp))
            // The button is enabled only when the entered code has exactly six characters. onClick
            // starts authentication and logs an analytics event but does not navigate. Any
            // navigation from this screen comes from the isOtpEnabled block or from dialog
            // confirms.
            PrimaryFilledButton(
                text = stringResource(id = R.string.onBoarding_42__0_1_7_0__6_button),
                enabled = isSendEnabled,
                onClick = {
                    sendEmailViewModel.otpAuthenticate()
                    sendAnalytics(FireBaseEvent.TapConfirmButton)
                }
            )
            Spacer(modifier = Modifier.height(40.dp))
            Spacer(modifier = Modifier.weight(1f))
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(
                        tlv_colors_secondary_5,
                        RoundedCornerShape(16.dp)
                    )
                    .padding(start = 16.dp, top = 15.dp, end = 16.dp, bottom = 16.dp),
                verticalArrangement = Arrangement.Center,

                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // An info box with an icon, a text notice and the resend button, placed below the
                // confirm button.
                Image(
                    painter = painterResource(R.drawable.ic_info),
                    contentDescription = null
                )

                Spacer(modifier = Modifier.size(7.dp))

                Text(
                    text = stringResource(R.string.onBoarding_43__0_1_7_0__7_label),
                    fontSize = 13.sp,
                    color = tlv_colors_secondary_80,
                    textAlign = TextAlign.Center
                )

                Spacer(modifier = Modifier.height(12.dp))
                // Resend passes ignoreLimitTime = false, so any time limit restartOtp enforces
                // still applies here. The analytics event is sent after restartOtp is called.
                ResendMailButton {
                    sendEmailViewModel.restartOtp(ignoreLimitTime = false)
                    sendAnalytics(FireBaseEvent.TapAuthenticationCodeReissuedButton)
                }
            }
        }
    }
}

/**
 * A stateless outlined text button with a refresh icon and a label. The caller's onClick is its
 * only behavior, and it holds no state of its own.
 */
@Composable
fun ResendMailButton(onClick: () -> Unit) {
    TextButton(
        onClick = onClick,
        border = BorderStroke(1.25.dp, tlv_colors_secondary_110),
        contentPadding = PaddingValues(horizontal = 14.dp, vertical = 6.dp),
        content = {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                Image(
                    modifier = Modifier.size(20.dp),
                    painter = painterResource(id = R.drawable.ic_refresh2),
                    contentDescription = null
                )
                Text(
                    text = stringResource(id = R.string.onBoarding_44__0_1_7_0__8_button),
                    fontSize = 13.sp,
                    color = tlv_colors_secondary_110,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
            }
        }
    )
}
