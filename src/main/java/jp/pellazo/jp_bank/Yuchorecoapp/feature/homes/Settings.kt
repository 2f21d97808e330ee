/*
 * Builds the settings tab of the home area as a Compose screen: a scrollable column of titled
 * sections for account, biometric, notification, service and language items, then a logout entry,
 * an account-deletion entry and a version label. State comes from three view models, which default
 * to activity-scoped Mavericks instances, and from the linking handler supplied through
 * LocalMtHandlerProvider. Local remembered flags decide which dialogs are drawn after the
 * Scaffold. On first composition the screen requests biometric availability and the user, marks
 * the tab as selected, and only then lets the biometric mismatch check run. Logout goes through a
 * confirmation dialog, the session view model's logout and, on success, logoutFinished; the file
 * also holds this screen's top bar and a back-arrow bar that other settings screens can reuse.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SmallTopAppBar
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksActivityViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.R
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.AppAlertDialog
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.DialogContentCase
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_110
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_50
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_white
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.utils.systemBarsPadding
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.HomeRoute
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.common.launchActivitySystems
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components.SettingSection
import jp.pellazo.jp_bank.Yuchorecoapp.feature.mtlink.LocalMtHandlerProvider
import jp.pellazo.jp_bank.Yuchorecoapp.feature.mtlink.MtHandler
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.LoginSwitchAction
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.SessionViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.model.webUrl.SettingUrlsInfo

/**
 * parentNavController is used only for the switch to the login flow after logout. navController
 * drives navigation inside the tab and supplies the context for the numeric mask.
 */
@Composable
fun SettingsScreen(
    parentNavController: NavController,
    navController: NavController,
    settingsViewModel: SettingsViewModel = mavericksActivityViewModel(),
    sessionViewModel: SessionViewModel = mavericksActivityViewModel(),
    homeViewModel: HomeViewModel = mavericksActivityViewModel()
) {
    // The cast requires the screen to be composed inside an AppCompatActivity; any other context
    // throws ClassCastException. The activity is needed for lifecycleScope and for launching
    // system settings.
    val activity = LocalContext.current as AppCompatActivity
    // list and settingUrl are shared holders handed to ServiceSettingItems. Being remembered, they
    // survive recomposition but are recreated when the screen leaves composition. The ArrayList is
    // not snapshot state, so changing it does not by itself trigger recomposition.
    val list = remember { ArrayList<SettingUrlsInfo>() }
    val settingUrl = remember { mutableStateOf("") }
    val showAlertDialog = remember { mutableStateOf(false) }
    val showAuthenticate = remember { mutableStateOf(false) }
    // isLaunched gates the biometric check below. It becomes true only after getCanAuthenticate
    // and fetchUser have been called, so the initial canUseBiometric value alone cannot raise the
    // dialog.
    val isLaunched = remember {  mutableStateOf(false)}
    val showChromeDialog = remember { mutableStateOf(false) }
    val canAuthenticate by settingsViewModel.collectAsState(SettingsViewModel.State::canUseBiometric)
    val isLinkConnectionSuccess by LocalMtHandlerProvider.current.isLinkConnectionSuccess.collectAsState()
    val mtHandlerProvider = LocalMtHandlerProvider.current
    val mtLinkInteractor = mtHandlerProvider.mtLinkInteractor
    val coroutineScope = rememberCoroutineScope()
    val user by settingsViewModel.collectAsState(SettingsViewModel.State::user)
    val isBiometric by sessionViewModel.collectAsState(SessionViewModel.State::isBiometric)
    val isMtLinked = mtLinkInteractor.isLoggedIn()
    // When the user is not yet fetched or has no mtEmail, this fixed address is passed to the
    // account and notification items instead.
    val mtEmail = user?.mtEmail?: "example@example.com"
    val sessionDialogContent by sessionViewModel.collectAsState(SessionViewModel.State::dialogContent)
    val dialogContent by settingsViewModel.collectAsState(SettingsViewModel.State::dialogContent)
    val initialScroll = remember { mutableStateOf(0) }
    val scrollState = rememberScrollState(initialScroll.value)
    val isTapped by sessionViewModel.collectAsState(SessionViewModel.State::isBottomNavDoubleTaped)

    // Keyed on settingsViewModel, the effect runs once each time the screen enters composition
    // with that instance. The order matters: both requests are issued and the tab is marked
    // selected before isLaunched opens the gate.
    LaunchedEffect(settingsViewModel){
        settingsViewModel.getCanAuthenticate()
        settingsViewModel.fetchUser()
        sessionViewModel.setSelectedTabId("settings")
        isLaunched.value =  true
    }
    LaunchedEffect(settingsViewModel) {
        sessionViewModel.setScreenName("Settings")
    }
    // Re-runs whenever isBottomNavDoubleTaped changes. On true it scrolls to the top, then resets
    // the flag to false. Without that reset the key would stay true, and a later double tap would
    // not restart the effect.
    LaunchedEffect(isTapped) {
        if(isTapped) {
            scrollState.scrollTo(0)
            sessionViewModel.setIsBottomNavDoubleTaped(false)
            sessionViewModel.isDoubleTapped = false
        }
    }
    // Evaluated during composition. For example, canAuthenticate false with isBiometric true sets
    // showAuthenticate. The flag stays set until that dialog's onDismiss clears it; that dismiss
    // also turns isBiometric off, so the condition stops raising it again.
    if(isLaunched.value){
        if(!canAuthenticate && isBiometric){
            showAuthenticate.value = true
        }
    }

    // Session-level and settings-level dialogs are independent, so both can be shown at once. Each
    // is cleared only through its own view model when dismissed.
    sessionDialogContent?.let {
        AppAlertDialog(
            onDismiss = {
                sessionViewModel.clearDialogContent()
            },
            content = it
        )
    }
    dialogContent?.let {
        AppAlertDialog(
            onDismiss = {
                settingsViewModel.clearDialogContent()
            },
            content = it
        )
    }

    // verticalScroll is applied before the padding modifiers, so the Scaffold insets and the 20dp
    // side margins scroll together with the content.
    Scaffold(
        topBar = { TopBarSetting() },
        modifier = Modifier.systemBarsPadding(bottom = false),
        containerColor = tlv_colors_white
    ) { paddingValues ->
        Column(
            modifier = Modifier.fillMaxWidth().wrapContentHeight().verticalScroll(scrollState).padding(paddingValues = paddingValues).padding(horizontal = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            SettingSection(
                title = R.string.settings_198__4_0_0__2_label
            ) {
                // AccountSettingItems and NotificationSettingItems receive the same linking
                // inputs: login state, email, connection result and the shared coroutine scope.
                AccountSettingItems(
                    parentNavController = parentNavController,
                    navController = navController,
                    isMtLinked = isMtLinked,
                    mtLinkInteractor = mtLinkInteractor,
                    mtEmail = mtEmail,
                    isLinkConnectionSuccess = isLinkConnectionSuccess,
                    settingsViewModel = settingsViewModel,
                    user = user,
                    coroutineScope = coroutineScope
                )
            }

            Spacer(Modifier.height(16.dp))

            SettingSection(
                title = R.string.settings_202__4_0_0__6_label
            ) {
                BiometricSettingItem(
                    navController=navController,
                    isBiometric=isBiometric,
                    settingsViewModel = settingsViewModel

                )
            }

            Spacer(Modifier.height(16.dp))

            SettingSection(
                title = R.string.settings_205__4_0_0__9_label
            ) {
               NotificationSettingItems(
                   navController = navController,
                   parentNavController = parentNavController,
                   isMtLinked = isMtLinked,
                   mtLinkInteractor = mtLinkInteractor,
                   mtEmail = mtEmail,
                   isLinkConnectionSuccess = isLinkConnectionSuccess,
                   settingsViewModel = settingsViewModel,
                   user = user,
                   coroutineScope = coroutineScope
               )
            }

            Spacer(Modifier.height(16.dp))

            SettingSection(
                title = R.string.settings_208__4_0_0__12_label
            ) {
                // ServiceSettingItems reports a browser failure only through this callback. The
                // callback sets showChromeDialog, which draws ShowChromeErrorDialog after the
                // Scaffold.
                ServiceSettingItems(
                    sessionViewModel = sessionViewModel,
                    list = list,
                    settingUrl = settingUrl,
                    activity = activity,
                    setShowChromeErrorDialog = { showChromeDialog.value = it }
                )
            }

            Spacer(Modifier.height(16.dp))

            SettingSection(
                title = R.string.home_160__1_1_4__5_label
            ) {
                LanguageSettingItem(
                    navController = navController
                )
            }


            Column(
                modifier = Modifier.fillMaxWidth().padding(vertical = 32.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // Tapping this row only raises the logout confirmation; the logout itself runs
                // from that dialog's callback.
                Row(
                    modifier = Modifier
                        .clickable { showAlertDialog.value = true }
                        .padding(9.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(R.string.settings_213__4_0_0__17_button),
                        modifier = Modifier.padding(
                            end = 2.dp
                        ),
                        color = tlv_colors_secondary_110,
                        fontSize = 15.sp
                    )
                    Image(
                        modifier = Modifier.width(22.dp),
                        painter = painterResource(id = R.drawable.ic_chevron_right),
                        contentDescription = null,
                        colorFilter = ColorFilter.tint(tlv_colors_secondary_110)
                    )
                }

                Spacer(Modifier.height(12.dp))

                // Account deletion is a route inside the tab's own navController, not the parent
                // graph.
                Row(
                    modifier = Modifier
                        .clickable { navController.navigate(HomeRoute.DeleteAccount.mainRoute) }
                        .padding(9.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                       modifier = Modifier
                           .width(15.dp)
                           .height(22.dp),
                        painter = painterResource(id = R.drawable.ic_delete),
                        contentDescription = null,
                        colorFilter = ColorFilter.tint(tlv_colors_secondary_110)

                    )
                    Text(
                        text = stringResource(R.string.settings_214__4_0_0__18_button),
                        modifier = Modifier.padding(start = 9.dp, end = 2.dp),
                        color = tlv_colors_secondary_110,
                        fontSize = 15.sp
                    )
                    Image(
                        modifier = Modifier.width(22.dp),
                        painter = painterResource(id = R.drawable.ic_chevron_right),
                        contentDescription = null,
                        colorFilter = ColorFilter.tint(tlv_colors_secondary_110)
                    )
                }

                Spacer(Modifier.height(32.dp))

                // The version label is a fixed literal and is not read from the installed package.
                Text(
                    text = "App Version 1.0.18",
                    color = tlv_colors_secondary_50,
                    fontSize = 12.sp

                )
            }
        }
    }
    // onConfirm only hides the dialog. The logout sequence is wired to onDismiss: hide the dialog,
    // turn the numeric mask on, log the session out with fromLogout true and, on success, call
    // logoutFinished.
    if (showAlertDialog.value) {
        AppAlertDialog(
            onConfirm = { showAlertDialog.value=false },
            onDismiss = {
                showAlertDialog.value=false
                homeViewModel.setNumericMask(navController.context,true)
                sessionViewModel.logout(
                    fromLogout = true,
                    onSuccess = {
                        logoutFinished(
                            mtHandlerProvider, activity, parentNavController
                        )
                    }
                )
            },
            content = DialogContentCase.LogOut
        )
    }
    if(showChromeDialog.value){
        // ShowChromeErrorDialog reports false back through this lambda when dismissed, which hides
        // it on the next composition.
        ShowChromeErrorDialog(showChromeDialog.value) {
            showChromeDialog.value = it
        }
    }
    // onDismiss turns biometrics off in both the session state and the stored setting, then hides
    // the dialog. onConfirm opens the app's system details page but leaves showAuthenticate set,
    // so the dialog is still there on return.
    if (showAuthenticate.value) {
        AppAlertDialog(
            onDismiss = {
                sessionViewModel.setBiometricState(false)
                settingsViewModel.storeBiometric(false)
                showAuthenticate.value = false
            },
            onConfirm = {
                launchActivitySystems(activity, android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)

            },
            content = DialogContentCase.AppOpenSystem
        )
    }
}

/**
 * Draws the browser-disabled dialog only while showDialog is true. Dismissal is reported through
 * setShowDialog(false), and the caller owns the flag.
 */
@Composable
fun ShowChromeErrorDialog(showDialog: Boolean, setShowDialog: (Boolean) -> Unit) {
    if (showDialog) {
        AppAlertDialog(
            onDismiss = {
                setShowDialog(false)
            },
            content = DialogContentCase.ChromeDisabled
        )
    }
}

@Composable
fun SettingsScreenPreview() {
}

/**
 * Fixed 106dp header. The 18dp top padding plus the 34dp spacer put the bold title below the
 * status-bar area, and the 5.5dp spacer sits under the title.
 */
@Composable
fun TopBarSetting() {
    Box(modifier = Modifier
        .background(tlv_colors_white)
        .height(106.dp)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 18.dp, top = 18.dp, end = 20.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(Modifier.size(34.dp))

            Text(
                text = stringResource(R.string.settings_197__4_0_0__1_label),
                modifier = Modifier.fillMaxWidth(),
                color = tlv_colors_secondary_110,
                fontSize = 28.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Left
            )

            Spacer(Modifier.size(5.5.dp))
        }
    }
}

/**
 * Back-arrow app bar for settings sub-screens. The title defaults to a fixed string unless the
 * caller passes titleText, and a tap on the arrow goes through backClick with both callbacks.
 */
@ExperimentalMaterial3Api
@Composable
fun TopBackBarSettings(
    loadExit: (Boolean) -> Unit = {},
    onNavigation:() -> Unit = {},
    titleText: String = "設定"
) {
    SmallTopAppBar(
        title = {
            Text(
                text = titleText,
                color = tlv_colors_secondary_110
            )
        },
        modifier = Modifier.systemBarsPadding(bottom = false),
        navigationIcon = {
            IconButton(
                onClick = {
                   backClick(loadExit,onNavigation)
                }
            ) {
                // An empty contentDescription gives the back icon no spoken label.
                CompatIcon(resId = R.drawable.ic_caret_left, tint = tlv_colors_secondary_110, contentDescription = "")
            }
        },
        colors = TopAppBarDefaults.smallTopAppBarColors(
            containerColor = tlv_colors_white
        )
    )
}

/** Leaving a settings screen: the screen is told it is exiting, then the navigation runs. */
private fun backClick(loadExit: (Boolean) -> Unit, onNavigation: () -> Unit) {
    loadExit(true)
    onNavigation()
}

/**
 * Once the session is logged out, the linking SDK is logged out as well and the app returns to
 * the login screen.
 */
private fun logoutFinished(
    mtHandler: MtHandler,
    activity: AppCompatActivity,
    parentNavController: NavController,
) {
    // logoutMt runs in the activity's lifecycleScope, so it is tied to the activity rather than to
    // this composable. The switch below does not wait for it to finish.
    activity.lifecycleScope.launch {
        mtHandler.mtLinkInteractor.logoutMt()
    }
    // LoginSwitchAction(parentNavController) yields a function, and the trailing () invokes it
    // immediately.
    LoginSwitchAction(parentNavController)()
}
