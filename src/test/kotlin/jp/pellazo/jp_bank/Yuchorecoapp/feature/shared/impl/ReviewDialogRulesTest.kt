/*
 * Calls ReviewDialogDelegateImpl.checkDialogCondition directly with Review totals, an AppReview
 * setting, a refresh-failure flag and a registration time. The setting is the example app_review
 * read from stubs/server/data/remote-config.json. Each case changes it with copy, so each
 * assertion flips one flag or one input against a case that passes.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.impl

import java.io.File
import java.time.ZonedDateTime
import jp.pellazo.jp_bank.Yuchorecoapp.data.remoteconfig.dto.AppReviewDto
import jp.pellazo.jp_bank.Yuchorecoapp.data.remoteconfig.toModel
import jp.pellazo.jp_bank.Yuchorecoapp.data.utils.moshi
import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.AppReview
import jp.pellazo.jp_bank.Yuchorecoapp.model.reviewdialog.Review
import org.json.JSONObject
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The review prompt's conditions over the example Remote Config app_review setting: the
 * master switch, the refresh-error gate, the points route and the wait after account registration.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ReviewDialogRulesTest {
    private val delegate = ReviewDialogDelegateImpl()
    /**
     * The file holds app_review as a JSON string, so it is read with getString, parsed by Moshi
     * into the DTO and mapped to the AppReview model.
     */
    private val example: AppReview = moshi.adapter(AppReviewDto::class.java)
        .fromJson(JSONObject(File("stubs/server/data/remote-config.json").readText()).getString("app_review"))!!.toModel()
    /**
     * Thirty days back, well past the 7-day registration threshold, so the registration gate
     * passes unless a later time is given.
     */
    private val registered = ZonedDateTime.now().minusDays(30)

    @Test
    fun promptConditions() {
        // Turns on the master switch and the points route and leaves the example's other flags as
        // they are.
        val points = example.copy(dialogFlags = example.dialogFlags.copy(evaluationDialog = true, totalPointsAchieved = true))
        // 3 setting points and 7 screen points pass, while 6 screen points fail. So the example's
        // points threshold lies at this total of 10.
        val earned = Review.defaultReview().copy(totalSettingPoint = 3, totalScreenCumulativePoints = 7)
        // Passing false as the third argument means no refresh failed.
        assertTrue(delegate.checkDialogCondition(earned, points, false, registered))
        assertFalse(delegate.checkDialogCondition(earned.copy(totalScreenCumulativePoints = 6), points, false, registered))
        // the master switch
        assertFalse(delegate.checkDialogCondition(earned, example.copy(dialogFlags = points.dialogFlags.copy(evaluationDialog = false)), false, registered))
        // a failed refresh holds it back only while its flag is on
        assertTrue(delegate.checkDialogCondition(earned, points, true, registered))
        val failureGate = points.copy(dialogFlags = points.dialogFlags.copy(financialServiceUpdateFailure = true))
        // With the flag on, the same failed refresh blocks the prompt.
        assertFalse(delegate.checkDialogCondition(earned, failureGate, true, registered))
        // before the first prompt, the account must be registered for the threshold's days (7)
        val registrationGate = points.copy(dialogFlags = points.dialogFlags.copy(accountRegistrationDays = true))
        assertTrue(delegate.checkDialogCondition(earned, registrationGate, false, registered))
        // Registered 2 days ago, short of the 7 days, so the gate holds the prompt back.
        assertFalse(delegate.checkDialogCondition(earned, registrationGate, false, ZonedDateTime.now().minusDays(2)))
    }
}
