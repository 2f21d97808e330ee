/*
 * Renders the home screen shown while no account data is linked yet: a placeholder header, a card
 * that shows a spinner during a refresh, and a button that starts the link flow.
 * AddMtLinkHomeScreen reads state from AddMtlinkViewModel, SessionViewModel and the refresh flow
 * of the handler from LocalMtHandlerProvider. While composing, it decides whether to start an
 * automatic refresh, fetch the user again, load transactions, or report account groups whose
 * refresh failed. Remembered flags keep these side effects in the composition body from repeating
 * on every recomposition, and two LaunchedEffect blocks reset or seed that state on entry. Header
 * and EmptyBody draw the content, and ErrorDialog is a confirm dialog that tracks its own
 * visibility.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksActivityViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.R
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.AppAlertDialog
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.CustomCard
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.OnScopeButton
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_110
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_white
import jp.pellazo.jp_bank.Yuchorecoapp.core.mtlink.MtAuthorizationTag
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.HomeRoute
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.navigate
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.common.getNumericMask
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.common.recordNotificationCrash
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components.HeaderTotalAssets
import jp.pellazo.jp_bank.Yuchorecoapp.feature.mtlink.LocalMtHandlerProvider
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.SessionViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.model.refreshes.RefreshStatus
import jp.pellazo.jp_bank.Yuchorecoapp.model.refreshes.RefreshesAccountGroups
import jp.pellazo.jp_bank.Yuchorecoapp.model.user.MtConnectionState
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Most side effects here run directly in the composable body rather than in effects, so each one
 * is guarded by a remembered flag or by view-model state that the call itself changes.
 */
@ExperimentalMaterial3Api
@Composable
fun AddMtLinkHomeScreen(
    parentNavController: NavController,
    navController: NavController,
    sessionViewModel: SessionViewModel = mavericksActivityViewModel(),
    addMtLinkViewModel: AddMtlinkViewModel = mavericksActivityViewModel(),
    homeViewModel: HomeViewModel
) {
    val (isRefreshing, setIsRefreshing) = remember { mutableStateOf(false) }
    // Both values are destructured before the setters below run, so wasRefreshing receives the
    // isRefreshing read at the top of the pass and lags the refresh state; this lets the
    // finished-refresh check still see true in a pass where finishedAt has already appeared.
    val (wasRefreshing, setWasRefreshing) = remember { mutableStateOf(false) }
    val user by addMtLinkViewModel.collectAsState(AddMtlinkViewModel.State::user)
    val isMtAuthorizationOnGoing by sessionViewModel.collectAsState(SessionViewModel.State::isMtAuthenticationOnGoing)
    val isMtLinkOnGoing by addMtLinkViewModel.collectAsState(AddMtlinkViewModel.State::isMtLinkOnGoing)
    val hasTransaction by addMtLinkViewModel.collectAsState(AddMtlinkViewModel.State::hasTransaction)
    // The same handler instance comes from the composition local, so EmptyBody reads the same
    // refresh and link state.
    val mtHandler = LocalMtHandlerProvider.current
    val refresh by mtHandler.currentRefresh.collectAsStateWithLifecycle()
    val dialogContent by addMtLinkViewModel.collectAsState(AddMtlinkViewModel.State::dialogContent)
    var isNavigateTransaction by remember { mutableStateOf(false) }
    var isNavigateAutoRefresh by remember { mutableStateOf(false) }
    val (isErrorDialogVisible, setIsErrorDialogVisible) = remember { mutableStateOf(false) }
    var isRefreshesSent by remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()
    // A null refresh counts as not refreshing.
    setIsRefreshing(refresh?.isOngoing() == true)
    setWasRefreshing(isRefreshing)
    // Runs once per view-model instance: it loads the user, marks the home tab and clears both
    // navigation flags, so on a fresh entry the automatic refresh and the transaction load can
    // each fire again.
    LaunchedEffect(addMtLinkViewModel) {
        addMtLinkViewModel.fetchUser()
        sessionViewModel.setSelectedTabId("home")
        isNavigateTransaction = false
        isNavigateAutoRefresh = false
    }

    // Keyed on a constant, so it runs once when the screen enters composition; the isRefreshing
    // check sees only the value at that moment.
    LaunchedEffect(true) {
        // 自動リフレッシュ中はスキップ
        if (isRefreshing) return@LaunchedEffect
        // A non-null result is handed to recordNotificationCrash together with the navigation
        // controller.
        val notifiations = addMtLinkViewModel.ifLaunchedPage()
        if (notifiations != null) {
            recordNotificationCrash(sessionViewModel, homeViewModel, navController, notifiations)
        }
        sessionViewModel.copyAccount()
    }

    // 自動リフレッシュを実行
    if (!hasTransaction && user != null && isNavigateAutoRefresh == false && !isMtLinkOnGoing) {
        if (user?.mtConnection != MtConnectionState.NoConnection) {
            if (!isRefreshing) {
                mtHandler.startRefreshOnChangeUser()
                isNavigateAutoRefresh = true
            }
        }
    }

    // A successful refresh that ends before the user is loaded triggers another user fetch.
    if (refresh?.status == RefreshStatus.Success && user == null) {
        coroutineScope.launch {
            addMtLinkViewModel.fetchUser()
        }
    }

    // The transaction load runs once per flag reset and never while authorization is in progress.
    // The flag is cleared on entry and again when a link flow ends.
    if (isNavigateTransaction == false && !isMtAuthorizationOnGoing) {
        addMtLinkViewModel.getTransactionsData()
        isNavigateTransaction = true
    }
    if (isErrorDialogVisible && !hasTransaction) {
        ErrorDialog(
            onDismiss = { setIsErrorDialogVisible(false) },
            onConfirm = { setIsErrorDialogVisible(false) }
        )
    }

    // The dialog is driven entirely by view-model state; dismissing it clears that state, which
    // removes it on the next pass.
    if (dialogContent != null) AppAlertDialog(
        content = dialogContent!!,
        onDismiss = addMtLinkViewModel::clearDialogContent
    )

    // After a refresh that this screen saw running has finished, it collects the ids of account
    // groups whose status carries errorInfo. Example: groups 5 and 9 have errors, so the list is
    // [5, 9] and isRefreshesSent turns true. With no errors an empty list is passed, and the flag
    // stays false.
    if (refresh?.finishedAt != null && !isRefreshesSent && wasRefreshing) {
        val refreshesDataList = mutableListOf<RefreshesAccountGroups>()
        refresh?.accountGroupsStatus?.let { accountGroupsStatus ->
            accountGroupsStatus.forEach {
                if (it.errorInfo != null) {
                    Timber.d("Refreshes_account_home: $refresh")
                    refreshesDataList.add(RefreshesAccountGroups(it.mtAccountGroupId.toInt()))
                    isRefreshesSent = true
                }
            }
            addMtLinkViewModel.insertRefreshesData(refreshesDataList)
        }
    }
    // This copies the session's authorization flag into the view model. isMtLinkOnGoing is checked
    // before it is cleared, so the end of an authorization resets isNavigateTransaction and
    // transactions reload on the next pass.
    if (isMtAuthorizationOnGoing) {
        addMtLinkViewModel.setIsMtLinkOnGoing(true)
    } else {
        if (isMtLinkOnGoing) {
            isNavigateTransaction = false
        }
        addMtLinkViewModel.setIsMtLinkOnGoing(false)
    }
    // 画面の描画
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(tlv_colors_white),
        contentAlignment = Alignment.TopCenter
    ) {
        Image(
            painter = painterResource(id = R.drawable.branding_element),
            contentDescription = "",
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth
        )
        // The top padding scales with screen width: a 360dp-wide screen gives 90dp.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = (LocalConfiguration.current.screenWidthDp / 4).dp)
                .padding(horizontal = 20.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Header(homeViewModel, navController)
            EmptyBody(parentNavController, isRefreshing, addMtLinkViewModel, sessionViewModel)
        }
    }
}

/**
 * Draws the totals header with totals hidden, a masked zero amount and the mask toggle, then a
 * 16dp gap.
 */
@Composable
fun Header(
    homeViewModel: HomeViewModel,
    navController: NavController
) {
    HeaderTotalAssets(isShowTotalAssets = false) {}
    Row(modifier = Modifier, horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = getNumericMask("¥0"),
            modifier = Modifier.weight(1f),
            color = tlv_colors_white,
            fontSize = 40.sp,
            fontWeight = FontWeight.Bold
        )
        MaskMoneyToggleButton(homeViewModel, navController)
    }
    Spacer(modifier = Modifier.height(16.dp))
}

/**
 * Draws the status card and the action button; the button's branch depends on the loaded user, the
 * interactor's login state and the link-success flow.
 */
@Composable
fun EmptyBody(
    parentNavController: NavController,
    isRefresh: Boolean,
    addMtLinkViewModel: AddMtlinkViewModel,
    sessionViewModel: SessionViewModel
) {
    val mtHandler = LocalMtHandlerProvider.current
    val moneyTreeInteractor = mtHandler.mtLinkInteractor
    val isLinkConnectionSuccess by mtHandler.isLinkConnectionSuccess.collectAsState()
    val user by addMtLinkViewModel.collectAsState(AddMtlinkViewModel.State::user)
    // This is read once per composition rather than observed, so the click handler uses the value
    // captured in the last pass.
    val isLoggedIn = moneyTreeInteractor.isLoggedIn()
    val userEmail = user?.mtEmail ?: "example@example.com"
    val coroutinesScope = rememberCoroutineScope()

    CustomCard {
        // The spinner turns one full circle every 800ms at constant speed and restarts from 0.
        val rotationAnim = rememberInfiniteTransition()
        val rotation by rotationAnim.animateFloat(
            0f, 360f,
            infiniteRepeatable(
                tween(800, easing = LinearEasing),
                RepeatMode.Restart
            )
        )

        Column(
            modifier = Modifier.wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(30.5.dp))
            // The spinner and its spacing appear only while a refresh is ongoing.
            if (isRefresh) {
                // show loading animation
                Image(
                    painter = painterResource(id = R.drawable.indicator_progress),
                    modifier = Modifier
                        .size(64.dp)
                        .rotate(rotation),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(Color.LightGray),
                )
                Spacer(modifier = Modifier.height(14.dp))
            }
            Text(
                text = stringResource(R.string.mtLink_114__1_0_0__2_label),
                color = tlv_colors_secondary_110,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(34.5.dp))
        }
    }

    Spacer(modifier = Modifier.height(100.dp))
    // setting or login button
    OnScopeButton(
        text = stringResource(R.string.mtLink_115__1_0_0__3_button),
        onClick = {
            if (user != null) {
                // The authentication flag is set only in the branches that go on to act.
                if (!isLoggedIn) {
                    sessionViewModel.setMtAuthenticationState(true)
                    // Connected and Disconnected users open authorization with their email, the
                    // LIST tag and no forced logout; any other state, including a null connection,
                    // navigates to the details route.
                    when (user?.mtConnection) {
                        MtConnectionState.Connected,
                        MtConnectionState.Disconnected -> {
                            moneyTreeInteractor.showAuthorization(
                                userEmail,
                                forceLogout = false,
                                authorizationTag = MtAuthorizationTag.LIST
                            )
                        }

                        else -> parentNavController.navigate(HomeRoute.MoneyTreeDetails.mainRoute)
                    }
                } else if (isLinkConnectionSuccess || (!isLinkConnectionSuccess && user?.mtConnection == MtConnectionState.Connected)) {
                    sessionViewModel.setMtAuthenticationState(true)
                    moneyTreeInteractor.showVault(null)
                }
            } else {
                // With no user loaded, the click only requests user data again.
                addMtLinkViewModel.getUserDataForPreference()
            }
        },
        coroutineScope = coroutinesScope
    )
    Spacer(modifier = Modifier.height(10.dp))
}

/**
 * Visibility starts true and is kept locally. Confirm calls onConfirm and then hides the dialog;
 * dismissing calls only onDismiss, so the caller must remove the dialog, as AddMtLinkHomeScreen
 * does by clearing its own flag. The confirm lambda is remembered against onConfirm and the
 * setter, and the button has no content.
 */
@Composable
fun ErrorDialog(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    errorTitle: String = "SDK Failure Title",
    errorBody: String = "SDK Failure Body"
) {
    val (isDialogVisible, setIsDialogVisible) = remember { mutableStateOf(true) }
    if (isDialogVisible) {
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = {
                TextButton(onClick = remember(onConfirm, setIsDialogVisible) {
                    {
                        onConfirm()
                        setIsDialogVisible(false)
                    }
                }) {}
            },
            title = { Text(errorTitle, color = tlv_colors_secondary_110) },
            text = { Text(errorBody, color = tlv_colors_secondary_110) },
            containerColor = tlv_colors_white
        )
    }
}
