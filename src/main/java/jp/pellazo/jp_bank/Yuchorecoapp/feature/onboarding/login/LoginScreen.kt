/*
 * Renders the login form and reacts to login state, with form and session data collected from two
 * activity-scoped Mavericks view models. When the screen is first composed, one effect runs the
 * setup steps. A second effect watches the logged-in flag and moves on to the email step. A
 * non-null dialogContent in the login state shows an alert until either button clears it. The
 * email and password fields only display view model state and forward each edit back, while the
 * bottom bar receives its three click handlers from ForgotPasswordAction, LoginAction and
 * SignupAction.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.login

import android.os.Bundle
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SmallTopAppBar
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksActivityViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.R
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.AppAlertDialog
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.DialogContentCase
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.PrimaryFilledButton
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_110
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_20
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_white
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.utils.systemBarsPadding
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.navigate
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.OnboardingRoute
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.takeBooleanOnce
import jp.pellazo.jp_bank.Yuchorecoapp.feature.mtlink.LocalMtHandlerProvider
import jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.utils.EMailTextField
import jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.utils.PasswordTextField
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.SessionViewModel
import timber.log.Timber

/**
 * Both view models default to activity-scoped Mavericks instances, so every screen in the same
 * activity that asks for them gets the same state; tests or previews can pass their own instances.
 */
@ExperimentalMaterial3Api
@Composable
fun LoginScreen(
    navController: NavController,
    arguments: Bundle?,
    loginViewModel: LoginViewModel = mavericksActivityViewModel(),
    sessionViewModel: SessionViewModel = mavericksActivityViewModel(),
) {

    // Each delegated value below recomposes the screen when its slice of state changes, and
    // reading it inside an effect gives the value current at that moment.
    val hasLoggedOut by sessionViewModel.collectAsState(SessionViewModel.State::hasLoggedOut)
    val email by loginViewModel.collectAsState(LoginViewModel.State::username)
    val password by loginViewModel.collectAsState(LoginViewModel.State::password)
    // Derived on every new state by calling isFormValid, and used only to enable or disable the
    // login button in the bottom bar.
    val isLoginEnabled by loginViewModel.collectAsState { it.isFormValid() }
    val isLoggedIn by loginViewModel.collectAsState(LoginViewModel.State::isFinishedLoggedIn)

    // Null means no dialog is shown; any non-null DialogContentCase makes the AppAlertDialog below
    // appear.
    val dialogContent by loginViewModel.collectAsState(LoginViewModel.State::dialogContent)

    // shared handler
    val mtHandler = LocalMtHandlerProvider.current
    val mtLinkInteractor = mtHandler.mtLinkInteractor


    // Read on every recomposition, but the entry effect only uses the value from the composition
    // in which it launched.
    val mtDevice: Boolean = mtLinkInteractor.isLoggedIn()

    // Keyed on the view model instance, so this runs once when the screen enters composition and
    // again only if a different instance is passed. Its steps run in order inside one coroutine.
    LaunchedEffect(loginViewModel) {
        loginViewModel.onExit()

        // Reset the user data after a logout
        if (hasLoggedOut) {
            // Only runs when the shared session state reports a logout, so a normal first visit
            // keeps the current login data.
            loginViewModel.changeUser()
            mtHandler.getDefaultRefreshForLogOut()
        }

        // Log out of the MT link if it is still logged in
        if (mtDevice) {
            // The argument false is passed as is; its meaning belongs to logoutMt.
            mtLinkInteractor.logoutMt(false)
        }

        // The == true check treats a null Bundle, and any result that isn't true, as no forced
        // logout, so the dialog appears only for an explicit true.
        if ((arguments?.takeBooleanOnce("hasForceLogout") == true)) {
            // Setting the dialog content here makes the alert below appear on the next
            // recomposition.
            loginViewModel.setDialogContent(DialogContentCase.ForceLogOut)
        }
    }

    // ログイン成功後に画面遷移するための監視処理
    LaunchedEffect(isLoggedIn) {
        // Keyed on the flag, so the effect restarts on every change; when the flag turns false
        // again the branch is skipped and nothing happens.
        if (isLoggedIn) {
            Timber.d("Got Log : Call RestartOtp / logIn Screen")
            // The flag is cleared before navigating, so a later login changes the key again and
            // this effect navigates once per login.
            loginViewModel.setFinishedLoggedIn(false)
            // After a successful login the flow continues to SendEmail with false (not from password
            // recovery).
            navController.navigate(OnboardingRoute.SendEmail, OnboardingRoute.SendEmail.Arg(false))
        }
    }

    // エラーダイアログ処理
    if (dialogContent != null) {
        // Both callbacks clear the content, so after either tap dialogContent becomes null and the
        // dialog stops being composed. For example, a ForceLogOut dialog goes away after one
        // confirm.
        AppAlertDialog(
            onDismiss = { loginViewModel.clearDialogContent() },
            onConfirm = { loginViewModel.clearDialogContent() },
            content = dialogContent!!
        )
    }

    // 画面表示
    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        containerColor = tlv_colors_white,
        contentColor = tlv_colors_secondary_110,

        topBar = {

            SmallTopAppBar(
                title = { OnboardingTopBarTitle() },

                navigationIcon = {
                    Row {
                        // A plain Icon with clickable acts as the back control; the 12dp padding
                        // around the 24dp icon gives a 48dp tap area.
                        Icon(
                            painter = painterResource(R.drawable.ic_arrow_back),
                            tint = tlv_colors_secondary_110,
                            contentDescription = "Back",
                            modifier = Modifier
                                .padding(horizontal = 12.dp, vertical = 12.dp)
                                .size(24.dp)
                                .clickable {
                                    // Goes to OnboardingRoute.Top with argument false through the
                                    // project's navigate extension instead of popping the back
                                    // stack.
                                    navController.navigate(
                                        OnboardingRoute.Top,
                                        OnboardingRoute.Top.Arg(
                                            false
                                        )
                                    )
                                }
                        )
                    }
                },
                colors = TopAppBarDefaults.smallTopAppBarColors(
                    containerColor = tlv_colors_white,
                    titleContentColor = tlv_colors_secondary_110,
                    navigationIconContentColor = tlv_colors_secondary_110
                )
            )
        },

        bottomBar = {
            BottomScreen(
                isLoginEnabled = isLoginEnabled,
                onPasswordRecovery = ForgotPasswordAction(navController),
                onLogin = LoginAction(loginViewModel),
                onSwitchToRegistration = SignupAction(navController)
            )
        }
    ) { paddingValue ->

        // main container
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues = paddingValue)
        ) {

            // The vertical scroll keeps the whole form reachable when it is taller than the space
            // left between the top and bottom bars.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .wrapContentHeight()
                    .verticalScroll(rememberScrollState())
            ) {


                // Input window (Email - Password )
                Column(
                    modifier = Modifier
                        .padding(horizontal = 20.dp)
                        .wrapContentHeight(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center
                ) {

                    // A null contentDescription marks the icon as decorative, so accessibility
                    // services skip it.
                    Image(
                        painter = painterResource(id = R.drawable.ic_app_icon),
                        contentDescription = null
                    )

                    Spacer(modifier = Modifier.height(40.dp))

                    // Label for the email field, left-aligned across the full width, with 8dp
                    // below it.
                    Text(
                        text = stringResource(R.string.onBoarding_24__0_1_5_0__3_label),
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold,
                        color = tlv_colors_secondary_110,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 8.dp),
                        textAlign = TextAlign.Left
                    )

                    // A controlled field: it shows the view model's username, and each keystroke
                    // goes through emailChanged, so the text only changes once the state updates.
                    EMailTextField(
                        textVal = email,
                        onTextChange = { value -> loginViewModel.emailChanged(value) }
                    )

                    Spacer(modifier = Modifier.height(24.dp))

                    // Label for the password field, styled the same as the email label.
                    Text(
                        text = stringResource(R.string.onBoarding_26__0_1_5_0__5_label),
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold,
                        color = tlv_colors_secondary_110,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 8.dp),
                        textAlign = TextAlign.Left
                    )

                    // The same controlled pattern as the email field; the four trailing booleans
                    // are passed by position, so their order must match PasswordTextField's
                    // parameter list.
                    PasswordTextField(
                        textVal = password,
                        onTextChange = { value -> loginViewModel.passwordChanged(value) },
                        true,
                        true,
                        true,
                        false
                    )

                    // Leaves a 64dp gap at the end of the scrolling column below the password
                    // field.
                    Spacer(modifier = Modifier.height(64.dp))
                }
            }
        }
    }
}
/**
 * Stateless bar that only draws buttons and calls back. Only the login button depends on
 * isLoginEnabled; the recovery and registration buttons can always be clicked. The border rounds
 * only the top corners, at 20dp.
 */
@Composable
private fun BottomScreen(
    isLoginEnabled: Boolean,
    onPasswordRecovery: () -> Unit,
    onLogin: () -> Unit,
    onSwitchToRegistration: () -> Unit
) {

    // Button window (Password Recovery - Login - Registration )
    Box(
        modifier = Modifier
            .navigationBarsPadding()
            .border(
                width = 1.dp,
                color = tlv_colors_secondary_20,
                shape = RoundedCornerShape(
                    topStart = 20.dp,
                    topEnd = 20.dp,
                    bottomEnd = 0.dp,
                    bottomStart = 0.dp
                )
            )
            .padding(start = 20.dp, top = 20.dp, end = 20.dp, bottom = 8.dp)
            .wrapContentHeight()
    ) {

        // Buttons are stacked top to bottom as password recovery, login, then registration, all
        // centered horizontally.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {

            // Password Recovery button
            TextButton(
                onClick = { onPasswordRecovery() },
                colors = ButtonDefaults
                    .buttonColors(
                        containerColor = tlv_colors_white,
                        contentColor = tlv_colors_secondary_110
                    ),
                content = {
                    Text(
                        text = stringResource(R.string.onBoarding_94__0_1_5__11_link),
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold,
                        textDecoration = TextDecoration.Underline
                    )
                }
            )

            // Login button
            PrimaryFilledButton(
                text = stringResource(R.string.onBoarding_54__0_1_6__6_button),
                modifier = Modifier
                    .padding(vertical = 10.dp),
                enabled = isLoginEnabled,
                onClick = { onLogin() }
            )

            // Registration button
            TextButton(
                onClick = { onSwitchToRegistration() },
                content = {
                    Text(
                        text = stringResource(R.string.onBoarding_110__0_1_9_0__19_link),
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold,
                        textDecoration = TextDecoration.Underline
                    )
                }
            )
        }
    }
}
