package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import jp.pellazo.jp_bank.Yuchorecoapp.app.StartedApp
import jp.pellazo.jp_bank.Yuchorecoapp.data.signInTheApp
import org.json.JSONObject
import org.junit.After
import org.junit.Test

/**
 * Job 29 in a process of its own: the days the app is used (counted at each start's resume, per
 * user) against the Remote Config app_review thresholds decide whether the review prompt shows.
 */
class ReviewPromptJobTest : StartedApp() {
    @After
    fun tearDown() {
        System.clearProperty(FirebaseRemoteConfig.SOURCE_PROPERTY)
    }

    @Test
    fun promptShowsOnceTheUsageDaysReachTheThreshold() {
        useRemoteConfig("app_review" to review())
        backend.signInTheApp(app)
        // the first start stores the signed-in user; the next one counts the day for them
        awaitState(sessionViewModel(activities)) { it.user.invoke() != null }
        val model = sessionViewModel(activities)
        host.runUntil(1_000) { null }

        // as after the one-time code: the setting is fetched, then the conditions are checked
        model.setAppReview()
        awaitState(model) { it.appReviewSetting != null }
        model.checkDialogCondition()
        awaitState(model) { it.isShowReviewDialog }
    }

    private fun review() = JSONObject(
        """{"dialogFlags":{"monthlyUsageOverrun":true,"totalPointsAchieved":false,"accountRegistrationDays":false,
        "dialogDisplayDays":false,"evaluationDialog":true,"financialServiceUpdateFailure":false},
        "dialogThresholds":{"appUsageDays":1,"dialogDisplayPoints":10,"accountRegistrationDays":7,"dialogDisplayDays":30},
        "settingPoints":{"financialServiceIntegration":[1,2,3,4,5,6,7,8,9,10,11],"notificationSetting":1},
        "screenOperationPoints":{"home":1,"accountDetails":1,"monthlyCategoryExpense":1,"monthlyExpenseDetails":1,
        "categoryExpenseDetails":1},"screenPointsClearInterval":30}""",
    )
}
