/*
 * Records a non-fatal crash report when the push-notification database fails. It first suspends
 * until the session and home view models return their current values. It then flattens those
 * values, plus the navigation back stack, into one diagnostic string. Finally it logs that string
 * and sends it to Crashlytics wrapped in a NotificationException.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.common

import android.database.sqlite.SQLiteException

import androidx.navigation.NavController

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.backQueueString
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.HomeViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.SessionViewModel

import timber.log.Timber

suspend fun recordNotificationCrash(
    sessionViewModel: SessionViewModel,
    homeViewModel: HomeViewModel,
    navController: NavController,
    cause: SQLiteException
) {
    // The four awaits run one after another in this order. The report is built only after all of
    // them have returned.
    val sessionState = sessionViewModel.awaitState()
    val sessionUser = sessionViewModel.awaitUser()
    val isAuthenticated = sessionViewModel.awaitIsAuthenticated()
    val homeState = homeViewModel.awaitState()

    // sessionUser and homeState.refreshes may be null, and then their entries show as "null" in
    // the message. The label movedTabScreenName holds selectedTabId.
    val message = "mtConnection: ${sessionUser?.mtConnection}, " +
            "lastRefreshSuccess: ${sessionUser?.lastRefreshSuccess}, " +
            "hasTransaction: ${sessionState.hasTransaction}, " +
            "isBiometric: ${sessionState.isBiometric}, " +
            "isPushNotification: ${sessionState.isPushNotification}, " +
            "hasNotificationSign: ${sessionState.hasNotificationSign}, " +
            "hasLoggedOut: ${sessionState.hasLoggedOut}, " +
            "isMtAuthenticationOnGoing: ${sessionState.isMtAuthenticationOnGoing}, " +
            "movedTabScreenName: ${sessionState.selectedTabId}, " +
            "forceLoggedOutEvent: ${sessionState.forceLoggedOutEvent}, " +
            "showLockScreen: ${sessionState.showLockScreen}, " +
            "isAddHomeLoan: ${sessionState.isAddHomeLoan}, " +
            "isShowingChromeTab: ${sessionState.isShowingChromeTab}, " +
            "isAuthenticated: $isAuthenticated, " +
            "hasFinancialData: ${homeState.hasFinancialData}, " +
            "accountsFinancialData.size: ${homeState.accountsByTypeList.flat.size}, " +
            "transactionList.size: ${homeState.transactionsData.transactionList.size}, " +
            "refreshes.size: ${homeState.refreshes?.size}, " +
            "isNumericMask: ${homeState.isNumericMask}, " +
            "backQueueString: ${navController.backQueueString()}"
    Timber.d("record notification crash: $message")

    val crashlytics: FirebaseCrashlytics = Firebase.crashlytics
    // The SQLiteException is kept as the cause, so the recorded report carries both the state
    // message and the original database error's stack trace.
    val e2 = NotificationException(message, cause)
    // recordException logs a non-fatal event, so the app keeps running after the report.
    crashlytics.recordException(e2)
}
