/*
 * Picks and draws the home tab, depending on whether the user has financial data linked.
 * HomeMainScreen gets both view models, which are scoped to the activity. It starts one-time
 * session work and watches the refresh-error flow. It then shows either HomeConnectedScreen or
 * AddMtLinkHomeScreen. HomeConnectedScreen lays out a scrolling body under a fixed overlay holding
 * the refresh-status badge and a snackbar. It uses keyed effects to react to view-model flags such
 * as bottom-nav double taps, review-dialog requests and new-transaction events, and it clears each
 * flag after handling it.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.navigation.NavController
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksActivityViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.feature.mtlink.LocalMtHandlerProvider
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.SessionViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import java.time.ZoneId
import java.time.ZonedDateTime
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.R
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.AppAlertDialog
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.SimpleSnackbarHost
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_70
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_snackbar_navy
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_white
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.HomeRoute
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.navigate
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.FireBaseEvent
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.sendAnalytics
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components.showReviewDialog
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.BooleanEventHandler
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.EventHandler
import androidx.compose.ui.text.font.FontWeight
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.AutoSizeText
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.common.getNumericMask
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components.HeaderTotalAssets
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_110
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_5
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components.CustomButton
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components.CustomCard
import jp.pellazo.jp_bank.Yuchorecoapp.model.notifications.MaintenanceMessage
import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.DialogFlags
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.compose.rememberNavController
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_20

/** The state types the home screen collects from. */
typealias HomeState = HomeViewModel.State
typealias AppState = SessionViewModel.State

/**
 * Entry point for the home tab. Each view model defaults to the activity-scoped Mavericks
 * instance, so any other screen that uses mavericksActivityViewModel in the same activity shares
 * the same state.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeMainScreen(
    parentNavController: NavController,
    navController: NavController,
    sessionViewModel: SessionViewModel = mavericksActivityViewModel(),
    homeViewModel: HomeViewModel = mavericksActivityViewModel(),
) {
    // Nullable-aware flag that chooses the branch below. Only an explicit false leads to the link
    // screen.
    val hasFinancialData by homeViewModel.collectAsState(HomeViewModel.State::hasFinancialData)
    val mtHandler = LocalMtHandlerProvider.current

    // Keyed on Unit, so this runs once each time the composable enters composition and not on
    // recompositions. Everything launched here is cancelled when the composable leaves.
    LaunchedEffect(Unit) {
        sessionViewModel.setScreenName("HomeMainScreen")
        sessionViewModel.fetchConfirmedTermsOfService()
        
        // MTリフレッシュエラーをリアルタイムで監視
        mtHandler.currentRefreshError
            .mapNotNull { it }
            .onEach { refreshError -> 
                handleRefreshFailure(refreshError, homeViewModel, mtHandler) 
            }
            .launchIn(this)
        
        // 画面表示のタイミングに、ユーザーの所有ポイント情報を更新
        sessionViewModel.setDisplayPoint()
    }

    sessionViewModel.setIsTargetEditScreen(false)

    // ホーム画面表示（MTリンク済みの場合のみ）
    when {
        // For example, null or true shows HomeConnectedScreen, and false shows
        // AddMtLinkHomeScreen. An unknown state is therefore drawn as connected.
        hasFinancialData != false -> {
            HomeConnectedScreen(
                parentNavController = parentNavController,
                navController = navController,
                sessionViewModel = sessionViewModel,
                homeViewModel = homeViewModel
            )
        }
        else -> {
            AddMtLinkHomeScreen(
                parentNavController = parentNavController,
                navController = navController,
                homeViewModel = homeViewModel
            )
        }
    }
}

// Home screen content: header, body, refresh status badge and new-transaction snackbar.
@Composable
@ExperimentalMaterial3Api
private fun HomeConnectedScreen(
    parentNavController: NavController,
    navController: NavController,
    sessionViewModel: SessionViewModel,
    homeViewModel: HomeViewModel,
) {
    // Balance text shown in Header. It starts as "" and is filled only through setMainCurrent,
    // which is handed to ConnectedBody.
    val (mainCurrent, setMainCurrent) = remember {    mutableStateOf("")   }
    // The fixed overlay with the header image, status badge and snackbar host is drawn only while
    // this list is non-empty.
    val accountsCurrent by homeViewModel.collectAsState(
        prop1 = HomeState::accountsByTypeList
    )
    // Mirrors hesitate on every composition and chooses which status badge variant is drawn.
    val (hesitateCurrent, setHesitateCurrent) = remember {    mutableStateOf(value = false)   }
    val datetime: String by homeViewModel.collectAsState(
        prop1 = HomeState::refreshDateTimeMessage
    )
    // This is the same composition local as mtHandler in HomeMainScreen. Its currentRefresh flow
    // drives the badge.
    val mainViewModel = LocalMtHandlerProvider.current

    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED. The value
    // is null until a refresh exists.
    val refresh = mainViewModel.currentRefresh.collectAsStateWithLifecycle().value
    val scrollStatic = remember { mutableStateOf(0) }
    // rememberScrollState uses its argument only when the state is first created. Later changes to
    // scrollStatic do not move the scroll position.
    val scroll = rememberScrollState(scrollStatic.value)
    val showDialog by homeViewModel.collectAsState(
        prop1 = HomeState::dialogContent
    )
    val isAppDialogShow by sessionViewModel.collectAsState(AppState::isShowReviewDialog)
    val eventNewTransaction by homeViewModel.collectAsState(HomeState::newTransactionsEvent)
    val reviewDialogSettings by sessionViewModel.collectAsState(AppState::appReviewSetting)
    // A null refresh counts as not ongoing, so the last-refresh time badge is shown rather than
    // the spinner.
    var hesitate = refresh?.isOngoing() ?: false
    val context = LocalContext.current
    val currentMonth = remember { mutableStateOf(1) }
    val currentCount = currentMonth.value
    currentMonth.value = ZonedDateTime.now(ZoneId.systemDefault()).month.value
    val isTapped by sessionViewModel.collectAsState(AppState::isBottomNavDoubleTaped)
    setHesitateCurrent(hesitate)
    // The flag passed is true whenever no refresh is ongoing. The block calls
    // refreshDateTimeMessage on the view model, whose state property of the same name supplies the
    // badge text in datetime.
    BooleanEventHandler(!hesitate) {
        homeViewModel.refreshDateTimeMessage()
    }
    homeViewModel.getNumericMask(navController.context)

    val snackbarState = remember { SnackbarHostState() }

    // The scroll state is remembered, so this key stays the same. The effect runs once per entry
    // into composition and marks "home" as the selected tab.
    LaunchedEffect(scroll) {
        scrollStatic.value = 1
        sessionViewModel.setSelectedTabId("home")
    }

    // Reruns whenever the collected double-tap flag changes, but it checks the plain
    // isDoubleTapped property before acting. Both are cleared after scrolling to the top, so a
    // later double tap that sets them again changes the key and runs this effect once more.
    LaunchedEffect(isTapped) {
        if (sessionViewModel.isDoubleTapped) {
            scroll.scrollTo(0)
            sessionViewModel.setIsBottomNavDoubleTaped(false)
            sessionViewModel.isDoubleTapped = false
        }
    }
    // When the flag turns true, the review dialog is shown and logged once. The flag is then
    // cleared, and the key change back to false reruns the effect, which does nothing. If
    // reviewDialogSettings is null, the dialog still shows but no analytics event is sent.
    LaunchedEffect(isAppDialogShow) {
        if (isAppDialogShow) {
            showReviewDialog(context)
            reviewDialogSettings?.let {
                it.dialogFlags.let { sendReviewDialogEventLog(it) }
            }
            sessionViewModel.setIsShowReviewDialog(false)
            sessionViewModel.resetTotalScreenCumulativePoints()
        }
    }
    // Resolved here in composition because stringResource is composable and cannot be called
    // inside the event block.
    val message = stringResource(R.string.home_new_transaction)
    EventHandler(eventNewTransaction) {
        // showSnackbar suspends until the snackbar is dismissed or times out, so the event is
        // consumed only after the message has gone.
        snackbarState.showSnackbar(message)
        homeViewModel.consumeNewTransactionEvent()
    }
    // The alert stays on screen as long as dialogContent is non-null. Dismissing it clears the
    // content, which removes the dialog on the next recomposition.
    showDialog?.let {
        AppAlertDialog(onDismiss = {
                homeViewModel.clearDialogContent()
            },content = it
        )
    }

    // Box children are drawn in order. The scrolling content comes first and the overlay second,
    // so the header image, badge and snackbar sit on top and do not scroll.
    Box(
        modifier = Modifier.fillMaxSize().background(tlv_colors_white),
        contentAlignment = Alignment.TopCenter,
    ) {
        Box(
            modifier = Modifier.fillMaxSize().verticalScroll(scroll),
            contentAlignment = Alignment.TopStart
        ) {
            // Branding image drawn behind the Column, which starts at the same top edge and pushes
            // its content down with a spacer.
            Image(
                painter = painterResource(R.drawable.branding_element),
                contentDescription = "",
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth
            )
            Column(
                modifier = Modifier.fillMaxWidth().wrapContentHeight()
                    .padding(horizontal = 20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The top gap grows with screen width through integer division. For example, a
                // width of 360 dp gives 90 dp and 411 dp gives 102 dp.
                val margin:Int = LocalConfiguration.current.screenWidthDp / 4
                Spacer(modifier = Modifier.height(margin.dp))
                Header(mainCurrent, homeViewModel, navController, {
                    sendAnalytics(FireBaseEvent.HomeAssetBalances)
                    // Passes currentCount, read from currentMonth before this composition's
                    // update, as the route argument.
                    navController.navigate(HomeRoute.ByAssetBalance, HomeRoute.ByAssetBalance.Arg(currentCount))
                })
                ConnectedBody(parentNavController, navController, setMainCurrent, sessionViewModel, homeViewModel)
            }
        }
        if (accountsCurrent.isNotEmpty()) {
            Box(
                contentAlignment = Alignment.TopStart
            ) {
                Image(
                    painter = painterResource(R.drawable.header_home),
                    contentDescription = "",
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.FillWidth
                )
                Column(
                    modifier = Modifier.fillMaxWidth().wrapContentHeight()
                        .padding(horizontal = 20.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Fixed 44 dp offset that places the status badge on the header image.
                    Spacer(modifier = Modifier.size(44.dp))
                    Row(
                        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Not refreshing shows the last-refresh time text. Refreshing shows the
                        // in-progress label with a 16 dp spinner, and the end padding shrinks from
                        // 10 dp to 6 dp to make room for it.
                        if (!hesitateCurrent) {
                            Row(
                                modifier = Modifier
                                    .wrapContentSize()
                                    .background(tlv_colors_secondary_70, RoundedCornerShape(16.dp))
                                    .padding(horizontal = 10.dp, vertical = 4.dp),
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.Start
                            ) {
                                Text(
                                    text = datetime,
                                    color = tlv_colors_white,
                                    fontSize = 12.sp
                                )
                            }
                        }else{
                            Row(
                                modifier = Modifier
                                    .wrapContentSize()
                                    .background(tlv_colors_secondary_70, RoundedCornerShape(16.dp))
                                    .padding(start = 10.dp, top=4.dp, end=6.dp, bottom=4.dp),
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.Start
                            ) {
                                Text(
                                    text = stringResource(R.string.home_121__1_1_0__1_label),
                                    color = tlv_colors_white,
                                    fontSize = 12.sp
                                )
                                Spacer(modifier = Modifier.size(6.dp))
                                CircularProgressIndicator(
                                    modifier = Modifier.size(16.dp),
                                    color = tlv_colors_white,
                                    strokeWidth = 3.dp
                                )
                            }
                        }
                    }
                }
                // Host for snackbarState, so the new-transaction snackbar appears inside this
                // overlay box.
                SimpleSnackbarHost(
                    hostState = snackbarState,
                    modifier = Modifier
                        .padding(horizontal = 20.dp, vertical = 40.dp),
                    containerColor = tlv_colors_snackbar_navy,
                )
            }

        }
    }
}

/**
 * Header row for the total balance. It must be called inside a Column-like parent, and it adds a
 * 16 dp gap below itself.
 */
@Composable
fun Header(mainCurrent : String, homeViewModel: HomeViewModel, navController: NavController,onButtonClick: () -> Unit) {
    HeaderTotalAssets(true, onButtonClick)
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Shows the balance after passing it through getNumericMask. weight(1f) gives the text all
        // the width the toggle does not use, and AutoSizeText fits the 40 sp bold text into that
        // space.
        AutoSizeText(
            text = getNumericMask(mainCurrent),
            modifier = Modifier.weight(1f),
            color = tlv_colors_white,
            fontSize = 40.sp,
            fontWeight = FontWeight.Bold,
        )

        MaskMoneyToggleButton(homeViewModel, navController)
    }
    Spacer(Modifier.height(16.dp))
}

/**
 * Draws one card per message, each followed by a 6 dp spacer, including after the last card. An
 * empty list draws nothing.
 */
@Composable
fun MaintenanceMessageCard(messageList: List<MaintenanceMessage>, ifRead: (String) -> Unit) {
    for (message in messageList) {
        CustomCard(
            containerColor = tlv_colors_secondary_5,
            border = BorderStroke(0.dp, tlv_colors_secondary_5),
            elevation = 0.dp,
            content = {
                Row(
                    modifier = Modifier.wrapContentHeight(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_info),
                        contentDescription = null,
                        tint = tlv_colors_secondary_110
                    )
                    Spacer(modifier = Modifier.width(11.dp))
                    // A message with a null body still gets a card with the icon, spacers and
                    // button, only without text.
                    message.body?.let {
                        Text(
                            text = it,
                            modifier = Modifier.weight(1f),
                            color = tlv_colors_secondary_110,
                            fontSize = 13.sp
                        )
                    }
                    Spacer(modifier = Modifier.width(10.dp))
                    // The click handler is built for each message by MaintenanceMessageReadAction
                    // from that message and ifRead.
                    CustomButton(
                        onClick = MaintenanceMessageReadAction(message, ifRead),
                        border = BorderStroke(1.dp, tlv_colors_secondary_110),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = tlv_colors_secondary_5,
                            contentColor = tlv_colors_secondary_110,
                        ),
                        content = {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_arrow_right),
                                contentDescription = null,
                                tint = tlv_colors_secondary_110,
                                modifier = Modifier
                                    .size(20.dp)
                                    .semantics {
                                        contentDescription = "Click"
                                    }
                            )

                        }

                    )
                }

            }
        )
        Spacer(modifier = Modifier.height(6.dp))
    }
}

// Logs which rate-app dialog conditions were met; both together count as the first one.
private fun sendReviewDialogEventLog(dialogFlags: DialogFlags) {
    // Traced cases: both flags true sends only DisplayHomeRateApp1. Only monthlyUsageOverrun sends
    // DisplayHomeRateApp1. Only totalPointsAchieved sends DisplayHomeRateApp2. Neither flag sends
    // nothing.
    if (dialogFlags.monthlyUsageOverrun && dialogFlags.totalPointsAchieved) {
        sendAnalytics(FireBaseEvent.DisplayHomeRateApp1)
    } else {
        if (dialogFlags.monthlyUsageOverrun) {
            sendAnalytics(FireBaseEvent.DisplayHomeRateApp1)
        }
        if (dialogFlags.totalPointsAchieved) {
            sendAnalytics(FireBaseEvent.DisplayHomeRateApp2)
        }
    }
}

/**
 * Fixed 48 dp bottom spacer.
 */
@Composable
fun Footer() {
    Spacer(
        Modifier.height(48.dp)
    )
}

/**
 * Toggle for masking the balance, driven by HomeState.isNumericMask.
 */
@Composable
fun MaskMoneyToggleButton(homeViewModel: HomeViewModel, navController: NavController) {

    val isNumericMask by homeViewModel.collectAsState(HomeState::isNumericMask)

    Row(
        modifier = Modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.End
    ) {
        Text(
            text = "表示",
            color = tlv_colors_white,
            fontSize = 15.sp
        )
        Spacer(modifier = Modifier.width(10.dp))
        // checked comes from view-model state, so the switch moves only after setNumericMask
        // updates that state. The analytics event is sent on every tap, whichever value was
        // chosen.
        Switch(
            checked = isNumericMask,
            onCheckedChange = {
                homeViewModel.setNumericMask(navController.context, it)
                sendAnalytics(FireBaseEvent.TapToggleMask)
            },
            colors = SwitchDefaults.colors(
                checkedThumbColor = tlv_colors_white,
                checkedTrackColor = tlv_colors_secondary_110,
                uncheckedThumbColor = tlv_colors_secondary_110,
                uncheckedTrackColor = tlv_colors_secondary_20,
                uncheckedBorderColor = tlv_colors_secondary_110
            )

        )
    }
}


/**
 * Preview using nav controllers created in the preview. The view models come from HomeMainScreen's
 * defaults, since none are passed in.
 */
@ExperimentalMaterial3Api
@Preview(showBackground = true, showSystemUi = true)
@Composable
fun HomeScreenPreview() {
    val fakeParentNavController = rememberNavController()
    val fakeNavController = rememberNavController()

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(tlv_colors_white)
    ) {
        HomeMainScreen(
            parentNavController = fakeParentNavController,
            navController = fakeNavController
        )
    }
}
