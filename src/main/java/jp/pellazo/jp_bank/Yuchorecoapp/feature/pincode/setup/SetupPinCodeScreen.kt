package jp.pellazo.jp_bank.Yuchorecoapp.feature.pincode.setup

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.foundation.Canvas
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
import androidx.compose.runtime.LaunchedEffect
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksActivityViewModel
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.AppAlertDialog
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.DialogContentCase
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.NumberKeyboard
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_primary_100
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_110
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_80
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_white
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.utils.systemBarsPadding
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.SwitcherRoute
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.switch
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.FireBaseEvent
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.sendAnalytics
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.BooleanEventHandler
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.SessionViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.model.session.WipScreen
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

@ExperimentalMaterial3Api
@Composable
fun SetupPinCodeScreen(
    navController: NavController,
    setUpPinCodeViewModel: SetUpPinCodeViewModel = mavericksActivityViewModel(),
    sessionViewModel: SessionViewModel = mavericksActivityViewModel()
) {
    val canUseBiometric  by setUpPinCodeViewModel.collectAsState(
        SetUpPinCodeViewModel.State::canUseBiometric)
    val pagerState = rememberPagerState()
    val isDialog = remember { mutableStateOf(false) }
    val (messageValue, loadMessageValue) = remember { mutableStateOf(false) }
    val (defaultPinCode, loadDefaultPinCode) = remember { mutableStateOf("") }
    // Six pages where only the first three carry text. Pages 3 to 5 show an empty message, and the
    // pager count follows this list's size.
    val messages = listOf(
        stringResource(id = jp.pellazo.jp_bank.Yuchorecoapp.core.compose.R.string.onBoarding_59__0_2_0_0__2_label),
        stringResource(id = jp.pellazo.jp_bank.Yuchorecoapp.core.compose.R.string.onBoarding_61__0_2_0_1__2_label),
        stringResource(id = jp.pellazo.jp_bank.Yuchorecoapp.core.compose.R.string.onBoarding_376__0_2_0_2__3_label),
        "", "", ""
    )
    val dialogContent by setUpPinCodeViewModel.collectAsState(
            SetUpPinCodeViewModel.State::dialogContent)
    val shouldSavePinCode by setUpPinCodeViewModel.collectAsState(
            SetUpPinCodeViewModel.State::shouldSavePinCode)
    val coroutineScope = rememberCoroutineScope()

    // Runs once when the screen enters composition. It marks PIN setup as the in-progress screen
    // and loads setting URLs.
    LaunchedEffect(Unit) {
        setUpPinCodeViewModel.setWipScreen(WipScreen.SETUP_PIN_CODE)
        sessionViewModel.fetchSettingUrls()
    }
    // The order matters. The in-progress screen is cleared and the code stored before the flag
    // resets and navigation to home runs, so the flag does not fire this block again.
    BooleanEventHandler(isChecked = shouldSavePinCode) {
        Timber.d("defaultPinCode stored")
        setUpPinCodeViewModel.setWipScreen(WipScreen.NONE)
        setUpPinCodeViewModel.storeCode(defaultPinCode)
        setUpPinCodeViewModel.setShouldSavePinCode(false)
        navController.switch(SwitcherRoute.Arg.homeTop(true))
    }
    dialogContent?.also {
        PinCodeAlertDialog(dcc = it, controller = navController, setUpPinCodeViewModel = setUpPinCodeViewModel, sessionViewModel = sessionViewModel, scope = coroutineScope)
    }
    Scaffold(
            modifier = Modifier.systemBarsPadding(),
            topBar = {
                SmallTopAppBar(
                        title = {
                            setupPinCodeTitle(setUpPinCodeViewModel)
                        },
                        colors = TopAppBarDefaults.smallTopAppBarColors(
                                containerColor = tlv_colors_white,
                                titleContentColor = tlv_colors_secondary_80,
                        ),
                )
            },
            containerColor = tlv_colors_white,
            content = { paddingValues ->
                  Column(
                          modifier = Modifier.fillMaxSize(),
                          horizontalAlignment = Alignment.CenterHorizontally,

                  ){
                      Column(
                          modifier = Modifier
                              .fillMaxWidth()
                              .wrapContentHeight()
                              .padding(paddingValues),

                          horizontalAlignment = Alignment.CenterHorizontally
                      ) {
                          // The top gap only applies on screens taller than 510 dp. Shorter
                          // screens drop it to fit the keyboard.
                          Spacer(modifier = Modifier.height(if(LocalConfiguration.current.screenHeightDp > 510) 64.dp else 0.dp))
                          HorizontalPager(
                              count = messages.size,
                              state = pagerState,
                          ) { page ->
                              setupPinCodeMessagePager(pdn = messageValue, msg = messages[page], pgr = pagerState)
                          }
                          // Once past the second page, show the follow-up dialog only once
                          if (pagerState.currentPage > 1) {
                              // The flag is set before the dialog content is requested, so later
                              // recompositions on page 2 or beyond never raise the opening dialog
                              // a second time, even after that dialog closes.
                              if (!isDialog.value) {
                                  // No dialog is raised while messageValue, set through the
                                  // keyboard's messageValueChanged, is true. Once it turns false
                                  // on a later page, the dialog opens then.
                                  if (!messageValue) {
                                      isDialog.value = true
                                      // With biometrics available the chain starts at AppOpen and
                                      // moves on to InfoNews. Otherwise it starts straight at
                                      // InfoNews.
                                      if (canUseBiometric) {
                                          setUpPinCodeViewModel.setDialogContent(DialogContentCase.AppOpen);
                                      } else {
                                          setUpPinCodeViewModel.setDialogContent(DialogContentCase.InfoNews);
                                      }
                                  }
                              }
                          }
                      }
                      NumberKeyboard(
                              pagerState = pagerState,
                              block = false,
                              backClickListener = { },
                              messageValueChanged = loadMessageValue,
                              pinCodeValueChanged = loadDefaultPinCode
                      ) {
                          Box(modifier = Modifier.height(32.dp))
                      }
                  }
            }
    )
}

@Composable
private fun PinCodeAlertDialog(dcc: DialogContentCase, controller: NavController, setUpPinCodeViewModel: SetUpPinCodeViewModel, sessionViewModel: SessionViewModel, scope: CoroutineScope) {
    val context = LocalContext.current
    // Read once per composition of the dialog. The InfoNews branch uses this snapshot, not the
    // state at tap time.
    val isNotificationEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
    val delayTime = 100.milliseconds
    AppAlertDialog(
        onDismiss = {
            setUpPinCodeViewModel.clearDialogContent()
            when(dcc) {
                DialogContentCase.AppOpen -> {
                    // Declining biometrics moves on to the notification prompt without the delay
                    // used on the confirm path.
                    scope.launch {
                        setUpPinCodeViewModel.setDialogContent(DialogContentCase.InfoNews)
                    }
                }
                // Dismissing a logout dialog only clears it. It does not save the PIN.
                DialogContentCase.LogOut -> { }
                // Declining notifications still finishes setup by saving the PIN.
                DialogContentCase.InfoNews -> {
                    sendAnalytics(FireBaseEvent.TapPushNotificationNG)
                    setUpPinCodeViewModel.setShouldSavePinCode(true)
                }
                else -> { setUpPinCodeViewModel.setShouldSavePinCode(true) }
            }
                    },
        onConfirm = {
            setUpPinCodeViewModel.clearDialogContent()
            when(dcc) {
                DialogContentCase.AppOpen -> {
                    sessionViewModel.setBiometricState(true)
                    setUpPinCodeViewModel.storeBiometric("enable")
                    // The current dialog content was just cleared. The next dialog is set after
                    // 100 ms instead of in the same frame.
                    scope.launch {
                        delay(delayTime)
                        setUpPinCodeViewModel.setDialogContent(DialogContentCase.InfoNews)
                    }
                }
                DialogContentCase.InfoNews -> {
                    sendAnalytics(FireBaseEvent.TapPushNotificationOK)
                    // Setup finishes, saving the PIN, only in storeNotification's completion
                    // callback. Without system permission the flow routes through InfoNewsSystem
                    // first.
                    if (isNotificationEnabled) {
                        setUpPinCodeViewModel.storeNotification("enable") { setUpPinCodeViewModel.setShouldSavePinCode(true) }
                    } else {
                        scope.launch {
                            delay(delayTime)
                            setUpPinCodeViewModel.setDialogContent(DialogContentCase.InfoNewsSystem)
                        }
                    }
                }
                // The preference is stored as enabled before the app's settings page opens. The
                // PIN save runs from the store callback, not after the user returns from settings.
                DialogContentCase.InfoNewsSystem -> {
                    setUpPinCodeViewModel.storeNotification("enable") { setUpPinCodeViewModel.setShouldSavePinCode(true) }
                    launchActivitySystems(context = context)
                }
                // The login route is switched to only from the logout completion callback.
                DialogContentCase.LogOut -> {
                    sessionViewModel.logout {
                        controller.switch(SwitcherRoute.Arg.Login)
                    }
                }
                else -> { setUpPinCodeViewModel.setShouldSavePinCode(true) }
            }
        },
        dialogContentCase = dcc
    )
}


/**
 * Draws four slots, one per digit. Entered digits are filled circles and the rest are bars. Only
 * the first four characters count, so a longer string still shows four circles.
 */
@Composable
fun PincodeDraw(pincodeStr: String) {
    val modifier: Modifier = Modifier.fillMaxWidth()
        .padding(horizontal = 64.dp)
        .height(48.dp)
    Canvas(modifier = modifier) {
        val canvasWidth = size.width
        val canvasHeight = size.height
        // Dividing by 5 gives four slot centres at 1/5 to 4/5 of the width, leaving a gap of one
        // spacing at each side.
        val spacing: Float = canvasWidth / 5
        for (i in 0..3) {
            if (i < pincodeStr.length) {
                drawCircle(
                    color = tlv_colors_primary_100,
                    center = Offset(x = spacing * (i + 1), y = canvasHeight / 2),
                    radius = 32f
                )
            } else {
                drawRect(
                    color = tlv_colors_secondary_110,
                    topLeft = Offset(x = (spacing * i) + ((spacing - 72f) / 2) + (spacing / 2), y = canvasHeight / 2),
                    size = Size(72f,12f)
                )
            }
        }
    }
}

/**
 * Opens the system details page for this app's own package, built as a "package:" URI from
 * context.packageName.
 */
fun launchActivitySystems(context: Context) {
    val intent = Intent()
    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
    val uri = Uri.fromParts(
            "package",
            context.packageName,
            null
    )
    intent.data = uri
    ContextCompat.startActivity(context, intent, null)
}
