/*
 * Hosts the home area: a nested navigation controller with its own graph inside a Scaffold, a
 * bottom tab bar, and startup effects that run when the host enters composition. On start it reads
 * a start screen and a from-login flag from the arguments, routes to the matching tab, and may
 * reopen the account-link authorization. The host and the bar share the activity-scoped
 * SessionViewModel. The selected tab, notification badge and edit state all live there. The bar
 * reads the edit state to decide whether a tab change must first pass a confirmation dialog.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.app

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksActivityViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.AppAlertDialog
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.BadgedIcon
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.DialogContentCase
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_primary_100
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_10
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_110
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_60
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_white
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.utils.systemBottomBarPadding
import jp.pellazo.jp_bank.Yuchorecoapp.core.mtlink.MtLinkInteractor
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.HomeRoute
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.NavHost
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.VerifyPassCodeRoute
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.navigate
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.getDefRoute
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.switch
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.takeBooleanOnce
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.takeStringOnce
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.homeNavGraph
import jp.pellazo.jp_bank.Yuchorecoapp.feature.mtlink.LocalMtHandlerProvider
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.BooleanEventHandler
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.SessionViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.UnauthorizedObserver
import jp.pellazo.jp_bank.Yuchorecoapp.model.user.MtConnectionState
import kotlinx.coroutines.launch

@ExperimentalMaterial3Api
@Composable
fun HomeNavHost(parentNavHostController: NavHostController, arguments: Bundle?, isShowBottomTab: Boolean, unauthorizedObserver: UnauthorizedObserver, model: SessionViewModel = mavericksActivityViewModel()) {

    // A separate controller for the tab screens; parentNavHostController stays in use for screens
    // that must cover the whole home area.
    val navController = rememberNavController()

    // The hosting context must be an AppCompatActivity, or this cast throws ClassCastException.
    val activity = LocalContext.current as AppCompatActivity

    val mtHandlerContainer = LocalMtHandlerProvider.current
    val mtLinkInteractor = mtHandlerContainer.mtLinkInteractor

    // A Unit key runs this block once when the host enters composition, not on each recomposition.
    LaunchedEffect(Unit) {
        val startScreen = arguments?.takeStringOnce("startScreen")
        when {
            // The Setting tab is switched to first so the confirm screen is navigated on top of
            // it. The tab id is set by hand because the bar highlights from the model's
            // selectedTabId, not from the back stack.
            startScreen == HomeRoute.MailAddressConfirm.mainRoute -> {
                navController.switch(HomeRoute.Setting)
                navController.navigate(HomeRoute.MailAddressConfirm.mainRoute)
                model.setSelectedTabId(HomeTab.SETTINGS.id)
            }
            startScreen == HomeRoute.Notification.mainRoute -> {
                navController.switch(HomeRoute.Notification)
                model.setSelectedTabId(HomeTab.NOTIFICATION.id)
            }
        }
        // Missing arguments or a missing flag read as false, which makes handleLoginNavigation
        // return at once.
        val fromLogin = arguments?.takeBooleanOnce("fromLogin") ?: false
        // A child of the effect's coroutine, so it is cancelled if this host leaves composition.
        launch {
            handleLoginNavigation(model, fromLogin, mtLinkInteractor)
        }
    }

    // A separate effect so waiting for the first unauthorized event runs alongside the startup
    // routing and the URL fetch.
    LaunchedEffect(Unit) {
        unauthorizedObserver.takeFirst {
            model.unauthorizedHandler(unauthorizedObserver, mtHandlerContainer, activity)
        }
    }

    LaunchedEffect(Unit) {
        model.fetchSettingUrls()
    }

    // パスコード入力画面遷移
    val showLockScreen by model.collectAsState(SessionViewModel.State::showLockScreen)
    // The lock screen is pushed on the parent controller so it covers the whole home graph, bottom
    // bar included. The flag turns true at the stop and again at the resume's lock check, so a lock
    // screen already on top is not pushed a second time.
    BooleanEventHandler(showLockScreen) {
        parentNavHostController.navigate(VerifyPassCodeRoute.VerifyPassCode.mainRoute) { launchSingleTop = true }
    }

    // The order of HomeTab.values() is the order of items in the bar.
    val menus = remember { HomeTab.values().toList() }
    Scaffold(
        bottomBar = {
            if (isShowBottomTab) {
                // With the bar hidden, the Scaffold reserves no space for it in innerPadding.
                HomeNavigationBar(navController, menus)
            }
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier.padding(innerPadding)
        ) {
            // This is the project's own NavHost wrapper. The graph gets both controllers so home
            // screens can navigate within the tabs or over the whole home area.
            NavHost(
                navHostController = navController,
                startDestination = HomeRoute.Top,
                builder = { homeNavGraph(parentNavHostController, navController) }
            )
        }
    }
}

/**
 * Draws the tab bar and routes taps. A tap that would leave unsaved work stores the target tab in
 * movedTabInEditing. That shows a dialog whose confirm runs the deferred navigation and whose
 * dismiss drops it.
 */
@Composable
fun HomeNavigationBar(navController: NavController, homeTabs: List<HomeTab>, model: SessionViewModel = mavericksActivityViewModel()) {
    val selectedId by model.collectAsState(SessionViewModel.State::selectedTabId)
    // An id matching no tab falls back to HOME, so exactly one item is always highlighted.
    val selectedTab = homeTabs.find { it.id == selectedId } ?: HomeTab.HOME
    val hasNotification by model.collectAsState(SessionViewModel.State::hasNotificationSign)
    val description by model.collectAsState(SessionViewModel.State::description)
    val entityKey by model.collectAsState(SessionViewModel.State::entityKey)
    val isChangedEdit by model.collectAsState(SessionViewModel.State::isChangedEdit)
    // True when any edit state is set. For example, description "" and entityKey "" with
    // isChangedEdit false give false. A non-empty entityKey alone gives true.
    val isEditing = !(description.isEmpty() && entityKey.isEmpty() && !isChangedEdit)
    val isTargetEditScreen by model.collectAsState(SessionViewModel.State::isTargetEditScreen)
    // ダイアログを表示するタブ (= 遷移先タブ)
    val (movedTabInEditing, setMovedTabInEditing) = remember { mutableStateOf<HomeTab?>(null) }
    // Marks that the pending dialog came from re-tapping the current tab, so confirm pops to the
    // tab's root instead of switching tabs.
    val (isDoubleTaped, setIsDoubleTaped) = remember { mutableStateOf(false) }

    movedTabInEditing?.let { tabToMove ->
        val caseDialog = if (isEditing) {
            DialogContentCase.TransactionEdit
        } else if (model.isManualChanged()) {
            DialogContentCase.ConfirmToCancelManual
        } else {
            DialogContentCase.TransactionEdit
        }
        AppAlertDialog(
            onConfirm = {
                setMovedTabInEditing(null)
                model.resetUpdateInfo()
                model.setIsChangedEdit(false)
                if (isDoubleTaped) {
                    // Manual changes are discarded along with the edit once the user confirms
                    // leaving.
                    if (model.isManualChanged()) {
                        model.setManualChanged(false)
                    }
                    model.setIsTargetEditScreen(false)
                    // With inclusive false, the tab's default route stays and only the screens
                    // above it are popped.
                    navController.popBackStack(tabToMove.route.getDefRoute(), false)
                    // 戻った後選択状態を戻す
                    model.setSelectedTabId(tabToMove.id)
                    // Cleared so a later plain tab switch is not handled as a re-tap.
                    setIsDoubleTaped(false)
                } else {
                    // The edit target flag is cleared before switching, so the new tab does not
                    // start in the edit-target state.
                    model.setIsTargetEditScreen(false
                    )
                    navController.switch(tabToMove.route)
                    model.setSelectedTabId(tabToMove.id)
                }
            },
            onDismiss = {
                setMovedTabInEditing(null)
                setIsDoubleTaped(false)
            },
            content = caseDialog
        )
    }

    NavigationBar(
        modifier = Modifier
            .background(color = tlv_colors_white)
            .border(
                BorderStroke(
                    width = 1.dp,
                    color = tlv_colors_secondary_10
                )
            )
            .systemBottomBarPadding(),
        containerColor = tlv_colors_white
    ) {
        homeTabs.forEach { item ->
            val colors = NavigationBarItemDefaults.colors(
                selectedIconColor = tlv_colors_primary_100,
                selectedTextColor = tlv_colors_secondary_110,
                indicatorColor = tlv_colors_white,
                unselectedIconColor = tlv_colors_secondary_60,
                unselectedTextColor = tlv_colors_secondary_60
            )
            NavigationBarItem(
                selected = selectedTab == item,
                onClick = {
                    if (selectedTab == item) {
                        // Re-tapping while on a tab's root screen (home, settings, notification or
                        // income) counts as no double tap. Only a re-tap from a deeper screen
                        // does.
                        val doubleTapScreen = !(model.isHomeScreen || model.isSettingsScreen || model.isNotificationScreen || model.isIncomeScreen)
                        setIsDoubleTaped(doubleTapScreen)
                        // Re-tapping leaves the current screen too, so the same unsaved-work check
                        // applies as for a tab change.
                        val isShowDialog = isShowDialog(item, model.isManualChanged(), isEditing, isTargetEditScreen)
                        if (isShowDialog) {
                            setMovedTabInEditing(item)
                        } else {
                            // Without a dialog, the re-tap pops straight back to the tab's default
                            // route.
                            navController.popBackStack(item.route.getDefRoute(), false)
                        }
                    } else {
                        // A different tab was tapped, so a dialog or a direct switch follows.
                        val isShowDialog = isShowDialog(item, model.isManualChanged(), isEditing, isTargetEditScreen)
                        if (isShowDialog) {
                            setMovedTabInEditing(item)
                        } else {
                            navController.switch(item.route)
                            // Set right after switching, because the highlight follows the model,
                            // not the navigation.
                            model.setSelectedTabId(item.id)
                        }
                    }
                },
                icon = { navItemIcon(selectedTab, item, hasNotification) },
                label = { navItemLabel(item) },
                colors = colors
            )
        }
    }
}

/** The tab's icon: filled while selected; the notification tab carries a badge while there are unread ones. */
@Composable
private fun navItemIcon(selectedTab: HomeTab, item: HomeTab, hasNotification: Boolean) {
    BadgedIcon(
        painter = painterResource(if (selectedTab == item) item.activeIcon else item.inactiveIcon),
        enableBadge = item == HomeTab.NOTIFICATION && hasNotification,
    )
}

@Composable
private fun navItemLabel(item: HomeTab) {
    Text(text = stringResource(item.title))
}

/**
 * After a sign-in, a user whose account service was linked before, while the linking SDK holds no
 * session on this device, is sent through the link's authorization again.
 */
private suspend fun handleLoginNavigation(
    model: SessionViewModel,
    fromLogin: Boolean,
    mtLinkInteractor: MtLinkInteractor,
) {
    // Returns when this is not a sign-in or when the linking SDK already holds a session.
    if (!fromLogin || mtLinkInteractor.isLoggedIn()) return
    // No user ends the check with no action.
    val user = model.awaitUser() ?: return
    // Authorization reopens only for users whose link state is Connected.
    if (user.mtConnection == MtConnectionState.Connected) {
        mtLinkInteractor.showAuthorization(user.mtEmail)
    }
}

/**
 * Both branches end in tabCheck, so the result is tab.tabCheck() when manual changes sit on a
 * target screen or an edit is active, and false otherwise. For example, manual changes on a target
 * screen give true for INCOME and false for SETTINGS. With no edit and no manual change, every tab
 * gives false.
 */
private fun isShowDialog(
    tab: HomeTab,
    isManualChanged: Boolean,
    isEditing: Boolean,
    isTargetScreen: Boolean
): Boolean {
    return if (isManualChanged && isTargetScreen) {
        tab.tabCheck()
    } else {
        if (isEditing) {
            tab.tabCheck()
        } else false
    }
}

/**
 * Only HOME and INCOME ask for confirmation; taps on any other tab proceed without a dialog.
 */
private fun HomeTab.tabCheck(): Boolean {
    return when (this) {
        HomeTab.HOME, HomeTab.INCOME -> true
        else -> false
    }
}
