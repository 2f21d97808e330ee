/*
 * Runs the started app through sign-in, an account sync and a launch to the lock screen. It then
 * watches SessionViewModel.isShowReviewDialog while the PIN is typed and home opens.
 * useRemoteConfig swaps in Remote Config's app_review before sign-in, and only the
 * monthlyUsageOverrun flag differs between the two tests. The helper returns the distinct values
 * the flag passed through: one test expects a single request that falls back to false, the other
 * none. The watching scope holds the collector, and tearDown cancels it and clears the Remote
 * Config source property.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared

import com.airbnb.mvrx.MavericksViewModelWrapper
import com.airbnb.mvrx.withState
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import jp.pellazo.jp_bank.Yuchorecoapp.app.StartedApp
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.HomeRoute
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The days the app is used (counted at each resume, per user) against the Remote Config
 * app_review thresholds decide whether home requests the review flow once the lock screen is passed
 * (the lock of a start the user left and resumed).
 */
class ReviewPromptJobTest : StartedApp() {
    /**
     * Unconfined runs the collector at once in the thread that emits, so every state change is
     * recorded as it happens; tearDown cancels the scope to stop it.
     */
    private val watching = CoroutineScope(Dispatchers.Unconfined)

    @After
    fun tearDown() {
        watching.cancel()
        // Clears the file path that useRemoteConfig set, so later tests do not read this
        // app_review.
        System.clearProperty(FirebaseRemoteConfig.SOURCE_PROPERTY)
    }

    @Test
    fun homeRequestsTheReviewOnceTheUsageDaysReachTheThreshold() {
        // The request is raised once and later drops back to false. Because of
        // distinctUntilChanged, each entry in the list is a change of value.
        assertEquals(listOf(false, true, false), reviewRequestsPastTheLock(monthlyUsageOverrun = true))
    }

    @Test
    fun withoutTheMonthlyUsageRouteNoReviewIsRequested() {
        // Only the initial false is seen, so the flag never turns on.
        assertEquals(listOf(false), reviewRequestsPastTheLock(monthlyUsageOverrun = false))
    }

    /** The values the app's isShowReviewDialog takes from the lock screen (PIN 1234) into home. */
    private fun reviewRequestsPastTheLock(monthlyUsageOverrun: Boolean): List<Boolean> {
        // Set before signIn, so the app's fetch reads these values.
        useRemoteConfig("app_review" to review(monthlyUsageOverrun))
        signIn()
        // home's screen with the accounts (the one that asks for the review)
        syncAccounts()
        val controller = launchToTheLock()
        val main = controller.get()
        // The view model is read from the activity's ViewModelStore under its class name, and the
        // MavericksViewModelWrapper stored there is unwrapped.
        val session = (main.viewModelStore[SessionViewModel::class.java.name] as MavericksViewModelWrapper<*, *>).viewModel as SessionViewModel
        // this start stores the user (its first resume came before); left and resumed, the day is counted
        host.runUntil(15_000) { withState(session) { it.user.invoke() } } ?: error("no user")
        // Leaving and resuming gives the resume that counts this day of use.
        leaveAndResume(controller)
        // A block that always gives null lets the app run for the full 3 s, so the day count
        // settles before watching starts.
        host.runUntil(3_000) { null }
        val requests = mutableListOf<Boolean>()
        // Collecting starts only now, so values from the earlier part of the start are not in the
        // list.
        session.stateFlow.map { it.isShowReviewDialog }.distinctUntilChanged().onEach { requests += it }.launchIn(watching)
        "1234".forEach { host.click(main, "$it") }
        // Waits until the top route begins with home's root route.
        host.runUntil(15_000) { host.routes(main).firstOrNull()?.takeIf { it.startsWith(HomeRoute.Root.mainRoute) } } ?: error("not at home")
        // Three more seconds let the request be raised and dropped, which gives the false at the
        // end of the list.
        host.runUntil(3_000) { null }
        return requests
    }

    /**
     * Only monthlyUsageOverrun changes between the tests. evaluationDialog is on, the other routes
     * are off and appUsageDays is 1, so the single day counted by leaveAndResume can reach that
     * threshold.
     */
    private fun review(monthlyUsageOverrun: Boolean) = JSONObject(
        """{"dialogFlags":{"monthlyUsageOverrun":$monthlyUsageOverrun,"totalPointsAchieved":false,"accountRegistrationDays":false,
        "dialogDisplayDays":false,"evaluationDialog":true,"financialServiceUpdateFailure":false},
        "dialogThresholds":{"appUsageDays":1,"dialogDisplayPoints":10,"accountRegistrationDays":7,"dialogDisplayDays":30},
        "settingPoints":{"financialServiceIntegration":[1,2,3,4,5,6,7,8,9,10,11],"notificationSetting":1},
        "screenOperationPoints":{"home":1,"accountDetails":1,"monthlyCategoryExpense":1,"monthlyExpenseDetails":1,
        "categoryExpenseDetails":1},"screenPointsClearInterval":30}""",
    )
}
