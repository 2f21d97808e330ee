/*
 * Scores how engaged the user is and decides whether to show an app review dialog, working only on
 * an immutable Review snapshot and the remote AppReview settings. Each update method returns a
 * modified copy that the caller must keep and pass to the next call, because nothing is stored
 * here. Screen visits add a per-screen weight at most once per day per screen group, and each
 * change of day raises a monthly usage count. Notification permission and the number of linked
 * services set a separate settings score. checkDialogCondition requires the shared gates and then
 * either the monthly usage threshold or the combined score threshold, and in a new month
 * clearMonthlyUsage has to run before setAppUsageDayCount, or the stored date is overwritten first
 * and the monthly count never resets.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.impl

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import java.time.LocalDate
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import jp.pellazo.jp_bank.Yuchorecoapp.core.time.calculateTimeDifference
import jp.pellazo.jp_bank.Yuchorecoapp.core.time.nowDateToString
import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.AppReview
import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.ServiceCount
import jp.pellazo.jp_bank.Yuchorecoapp.model.reviewdialog.Review

/**
 * Holds no state beyond a format constant, so one instance can be shared; all progress lives in
 * the Review passed in and returned.
 */
class ReviewDialogDelegateImpl : ReviewDialogDelegate {

    companion object {
        /**
         * Pattern used to turn the account creation time into a date string that
         * calculateTimeDifference can compare with nowDateToString; clearMonthlyUsage parses the
         * stored usage date with the same pattern, written there as a literal.
         */
        private const val ACCOUNT_CREATE_DATE_FORMAT = "yyyy-MM-dd"
    }

    /**
     * 画面表示回数を設定する
     *  screenName 遷移先の画面名
     *  review Review
     *  setting AppReview
     *  Review
     */
    override fun setDisplayPoint(screenName: String, review: Review, setting: AppReview): Review {
        // Maps the incoming screen name to the key used for scoring. ManualTransactionDetail,
        // Point, DigitalMoney, SecuritiesCash and CreditCardDetail are all passed on as
        // "BankDetail", so they share one last-shown date and one weight. For example, opening
        // Point and then CreditCardDetail on the same day adds the account-details weight only
        // once. Names not listed return the review untouched.
        return when (screenName) {
            "YearlySpending" -> setTotalScreenCumulativePoints(
                setting,
                review,
                "YearlySpending",
            )
            "MonthByCategory" -> setTotalScreenCumulativePoints(
                setting,
                review,
                "MonthByCategory",
            )
            "HomeMainScreen" -> setTotalScreenCumulativePoints(
                setting,
                review,
                "HomeMainScreen",
            )
            "ManualTransactionDetail" -> setTotalScreenCumulativePoints(
                setting,
                review,
                "BankDetail",
            )
            "YearByCategory" -> setTotalScreenCumulativePoints(
                setting,
                review,
                "YearByCategory",
            )
            "PFM" -> setTotalScreenCumulativePoints(
                setting,
                review,
                "PFM",
            )
            "Point" -> setTotalScreenCumulativePoints(
                setting,
                review,
                "BankDetail",
            )
            "DigitalMoney" -> setTotalScreenCumulativePoints(
                setting,
                review,
                "BankDetail",
            )
            "MonthlySpending" -> setTotalScreenCumulativePoints(
                setting,
                review,
                "MonthlySpending",
            )
            "YearlyPFM" -> setTotalScreenCumulativePoints(
                setting,
                review,
                "YearlyPFM",
            )
            "BankDetail" -> setTotalScreenCumulativePoints(
                setting,
                review,
                "BankDetail",
            )
            "SecuritiesCash" -> setTotalScreenCumulativePoints(
                setting,
                review,
                "BankDetail",
            )
            "CreditCardDetail" -> setTotalScreenCumulativePoints(
                setting,
                review,
                "BankDetail",
            )
            else -> review
        }
    }

    /**
     * アプリ利用日数を設定する
     *  review Review
     *  Review
     */
    override fun setAppUsageDayCount(review: Review): Review {
        //初回の場合は回数を1にし計測日を設定
        //計測日と現在日付が違う場合は回数をプラスし計測日を更新する
        //それ以外は回数を変えない
        val nowYearMonth: String
        val appDisplayForMonthCount: Int

        // Counts distinct days of use. A first call starts at 1, a call on a day different from
        // the stored one adds 1, and a repeat call on the same day keeps the count. For example, a
        // count of 3 stored for yesterday becomes 4 today and stays 4 on later calls today.
        when {
            review.nowYearMonth == null -> {
                appDisplayForMonthCount = 1
                nowYearMonth = nowDateToString()
            }
            // Compares whole strings, so the stored value must come from nowDateToString in the
            // same format; clearMonthlyUsage parses this field with yyyy-MM-dd, so that format has
            // to hold here too.
            review.nowYearMonth != nowDateToString() -> {
                appDisplayForMonthCount = review.appDisplayForMonthCount + 1
                nowYearMonth = nowDateToString()
            }
            else -> {
                appDisplayForMonthCount = review.appDisplayForMonthCount
                nowYearMonth = nowDateToString()
            }
        }

        // The day count is never cleared here; in this class only clearMonthlyUsage sets it back
        // to 0, when the month changes.
        return review.copy(
            nowYearMonth = nowYearMonth,
            appDisplayForMonthCount = appDisplayForMonthCount,
        )
    }

    /**
     * 表示条件を判断する(当日判定なし)
     * review Review
     * setting AppReview
     * hasRefreshError hubエラーフラグ
     * createAt 口座登録日時
     *  Boolean true 表示条件を満たす
     */
    override fun checkDialogCondition(
        review: Review,
        setting: AppReview,
        hasRefreshError: Boolean,
        createAt: ZonedDateTime,
    ): Boolean {
        // All shared gates must pass, and after that either rule is enough. Because && and ||
        // short-circuit, the monthly rule is tried first and the points rule is evaluated only
        // when it fails.
        return (
            checkCommonCondition(
                review,
                setting,
                hasRefreshError,
                createAt,
            ) &&
                (
                    checkMonthlyUsageOverrun(setting, review) ||
                        checkTotalPointsAchieved(setting, review)
                    )
        )
    }

    /**
     * 金融サービス連携点数（全体）を設定する
     * setting AppReview
     * review Review
     * connectedService 連携サービス数
     * context Context
     *  Review
     */
    override fun setFinancialServiceConnectPoint(
        setting: AppReview,
        review: Review,
        connectedService: ServiceCount?,
        context: Context,
    ): Review {
        // The service score is looked up in the remote list by linked-service count; a null count
        // is scored like the highest bucket, as getConnectedServicePoint shows.
        val connectedServicePoint = getConnectedServicePoint(
            setting.settingPoints.financialServiceIntegration,
            connectedService,
        )

        // 最新の通知設定状況をもとにポイントを集計する
        val notificationPoint = getNotificationPoint(
            setting.settingPoints.notificationSetting,
            context,
        )
        // Replaces totalSettingPoint rather than adding to it, so each call recomputes from the
        // current state, and if the user turns notifications off, the notification share drops out
        // on the next call. Example: a notification weight of 10 with permission on and a list
        // entry of 15 for the current count gives 25.
        return review.copy(
            totalSettingPoint = notificationPoint + connectedServicePoint,
        )
    }

    /**
     * 画面タップ点数（全体）をリセットする
     * review Review
     * setting AppReview
     *  Review
     */
    override fun resetScreenPoints(review: Review, setting: AppReview): Review {
        // The first call only records a start date; points gathered so far are kept, and the
        // interval counts from this date.
        if (review.screenPointsClearDate == null) {
            return review.copy(
                screenPointsClearDate = nowDateToString(),
            )
        }
        var updateReview = review
        updateReview.screenPointsClearDate?.let {
            // Resets once the value from calculateTimeDifference between the recorded date and
            // today reaches screenPointsClearInterval. With an interval of 30, a difference of 29
            // keeps the points, while 30 clears them and restarts the interval from today.
            if (calculateTimeDifference(it, nowDateToString()) >= setting.screenPointsClearInterval) {
                // Only screen points are cleared. totalSettingPoint and the per-screen last-shown
                // dates stay, so a screen already shown today does not score again after a reset
                // on the same day.
                updateReview = updateReview.copy(
                    screenPointsClearDate = nowDateToString(),
                    totalScreenCumulativePoints = 0,
                )
            }
        }

        return updateReview
    }

    /**
     * Sets the monthly day count to 0 when the stored usage date falls in a different year or
     * month from LocalDate.now(). nowYearMonth itself is left as it is, so the next
     * setAppUsageDayCount sees a different date and raises the count from 0 to 1. A null date
     * means no usage was recorded, and the review is returned unchanged.
     */
    override fun clearMonthlyUsage(review: Review): Review {
        var updateReview = review

        review.nowYearMonth?.let {
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
            // LocalDate.parse throws DateTimeParseException if the stored string does not match
            // yyyy-MM-dd, and nothing here catches it.
            val date = LocalDate.parse(it, formatter)
            val date1 = LocalDate.now()

            // Both year and month are compared, so the same month of another year still counts as
            // a new month.
            if (date.year == date1.year && date.month == date1.month) {
            } else {
                updateReview = updateReview.copy(
                    appDisplayForMonthCount = 0,
                )
            }
        }

        return updateReview
    }

    /**
     * 画面の当日初回表示判定を行い、画面タップ点数と対象画面の最終表示日を更新する
     */
    private fun setTotalScreenCumulativePoints(
        setting: AppReview,
        review: Review,
        screenName: String,
    ): Review {
        // Points are computed from the incoming review before the date is written.
        // getTotalScreenPoint adds only when the stored date is not today, so stamping today first
        // would stop any visit from scoring.
        val totalScreenPoint = calcScreenPoint(
            setting,
            review,
            screenName,
        )

        val nowDate = nowDateToString()
        // Each key stamps the same date field that calcScreenPoint read for it, which keeps the
        // two switches in step. A key added to one switch but not the other either loses its
        // points or stamps a date without scoring.
        return when (screenName) {
            "YearlySpending" -> {
                review.copy(
                    totalScreenCumulativePoints = totalScreenPoint,
                    monthlyExpenseDetailsLastDisplayedDate = nowDate,
                )
            }
            "MonthlySpending" -> {
                review.copy(
                    totalScreenCumulativePoints = totalScreenPoint,
                    monthlyExpenseDetailsLastDisplayedDate = nowDate,
                )
            }
            "MonthByCategory" -> {
                review.copy(
                    totalScreenCumulativePoints = totalScreenPoint,
                    categoryExpenseDetailsLastDisplayedDate = nowDate,
                )
            }
            "HomeMainScreen" -> {
                review.copy(
                    totalScreenCumulativePoints = totalScreenPoint,
                    homeLastDisplayedDate = nowDate,
                )
            }
            "ManualTransactionDetail" -> {
                review.copy(
                    totalScreenCumulativePoints = totalScreenPoint,
                    accountDetailsLastDisplayedDate = nowDate,
                )
            }
            "Point" -> {
                review.copy(
                    totalScreenCumulativePoints = totalScreenPoint,
                    accountDetailsLastDisplayedDate = nowDate,
                )
            }
            "DigitalMoney" -> {
                review.copy(
                    totalScreenCumulativePoints = totalScreenPoint,
                    accountDetailsLastDisplayedDate = nowDate,
                )
            }
            "BankDetail" -> {
                review.copy(
                    totalScreenCumulativePoints = totalScreenPoint,
                    accountDetailsLastDisplayedDate = nowDate,
                )
            }
            "SecuritiesCash" -> {
                review.copy(
                    totalScreenCumulativePoints = totalScreenPoint,
                    accountDetailsLastDisplayedDate = nowDate,
                )
            }
            "CreditCardDetail" -> {
                review.copy(
                    totalScreenCumulativePoints = totalScreenPoint,
                    accountDetailsLastDisplayedDate = nowDate,
                )
            }

            "YearByCategory" -> {
                review.copy(
                    totalScreenCumulativePoints = totalScreenPoint,
                    categoryExpenseDetailsLastDisplayedDate = nowDate,
                )
            }
            "PFM" -> {
                review.copy(
                    totalScreenCumulativePoints = totalScreenPoint,
                    monthlyCategoryExpenseLastDisplayedDate = nowDate,
                )
            }
            "YearlyPFM" -> {
                review.copy(
                    totalScreenCumulativePoints = totalScreenPoint,
                    monthlyCategoryExpenseLastDisplayedDate = nowDate,
                )
            }
            else -> {
                review
            }
        }
    }

    /**
     * Picks the last-shown date and remote weight for the screen key and returns the new running
     * total. Screens that share a date field also share a weight; for example, PFM and YearlyPFM
     * both use monthlyCategoryExpense.
     */
    private fun calcScreenPoint(
        setting: AppReview,
        review: Review,
        screenName: String,
    ): Int {
        val screenCount = review.totalScreenCumulativePoints

        return when (screenName) {
            "YearlySpending" -> {
                getTotalScreenPoint(
                    review.monthlyExpenseDetailsLastDisplayedDate,
                    screenCount,
                    setting.screenOperationPoints.monthlyExpenseDetails,
                )
            }
            "MonthlySpending" -> {
                getTotalScreenPoint(
                    review.monthlyExpenseDetailsLastDisplayedDate,
                    screenCount,
                    setting.screenOperationPoints.monthlyExpenseDetails,
                )
            }
            "MonthByCategory" -> {
                getTotalScreenPoint(
                    review.categoryExpenseDetailsLastDisplayedDate,
                    screenCount,
                    setting.screenOperationPoints.categoryExpenseDetails,
                )
            }
            "HomeMainScreen" -> {
                getTotalScreenPoint(
                    review.homeLastDisplayedDate,
                    screenCount,
                    setting.screenOperationPoints.home,
                )
            }
            "ManualTransactionDetail" -> {
                getTotalScreenPoint(
                    review.accountDetailsLastDisplayedDate,
                    screenCount,
                    setting.screenOperationPoints.accountDetails,
                )
            }
            "Point" -> {
                getTotalScreenPoint(
                    review.accountDetailsLastDisplayedDate,
                    screenCount,
                    setting.screenOperationPoints.accountDetails,
                )
            }
            "DigitalMoney" -> {
                getTotalScreenPoint(
                    review.accountDetailsLastDisplayedDate,
                    screenCount,
                    setting.screenOperationPoints.accountDetails,
                )
            }
            "BankDetail" -> {
                getTotalScreenPoint(
                    review.accountDetailsLastDisplayedDate,
                    screenCount,
                    setting.screenOperationPoints.accountDetails,
                )
            }
            "SecuritiesCash" -> {
                getTotalScreenPoint(
                    review.accountDetailsLastDisplayedDate,
                    screenCount,
                    setting.screenOperationPoints.accountDetails,
                )
            }
            "CreditCardDetail" -> {
                getTotalScreenPoint(
                    review.accountDetailsLastDisplayedDate,
                    screenCount,
                    setting.screenOperationPoints.accountDetails,
                )
            }

            "YearByCategory" -> {
                getTotalScreenPoint(
                    review.categoryExpenseDetailsLastDisplayedDate,
                    screenCount,
                    setting.screenOperationPoints.categoryExpenseDetails,
                )
            }
            "PFM" -> {
                getTotalScreenPoint(
                    review.monthlyCategoryExpenseLastDisplayedDate,
                    screenCount,
                    setting.screenOperationPoints.monthlyCategoryExpense,
                )
            }
            "YearlyPFM" -> {
                getTotalScreenPoint(
                    review.monthlyCategoryExpenseLastDisplayedDate,
                    screenCount,
                    setting.screenOperationPoints.monthlyCategoryExpense,
                )
            }
            else -> {
                // Unknown keys keep the current total.
                screenCount
            }
        }
    }

    /**
     * Adds the weight when the screen group has not been shown today, including when it has never
     * been shown. Example: a total of 12, a weight of 3 and a last date of yesterday give 15, and
     * a second visit today gives 15 again.
     */
    private fun getTotalScreenPoint(
        lastDate: String?,
        totalScreenPoint: Int,
        screenOperationPoint: Int,
    ): Int {
        return when {
            // This is a plain string comparison, so any stored date that differs from today's
            // string counts as a new day.
            lastDate == null || lastDate != nowDateToString() -> {
                totalScreenPoint + screenOperationPoint
            }
            else -> {
                totalScreenPoint
            }
        }
    }

    /**
     * 通知設定済み（プッシュ通知を許可している）の場合、設定値を返却する
     */
    private fun getNotificationPoint(notificationPoint: Int, context: Context): Int {
        // Checks whether the app may post notifications at the moment of the call, so the score
        // follows the current system setting rather than a stored value.
        return if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            0
        } else {
            notificationPoint
        }
    }

    /**
     * 共通の表示条件を判断する
     * review Review
     * setting AppReview
     * hasRefreshError hubエラーフラグ
     * createAt 口座登録日時
     *  Boolean true 表示条件を満たす
     */
    @Suppress("ReturnCount")
    private fun checkCommonCondition(
        review: Review,
        setting: AppReview,
        hasRefreshError: Boolean,
        createAt: ZonedDateTime,
    ): Boolean {
        if (setting == null) {
            return false
        }

        // The evaluationDialog flag acts as a master switch: when it is off, checkDialogCondition
        // returns false regardless of points.
        if (!setting.dialogFlags.evaluationDialog) {
            return false
        }

        // A failed refresh blocks the dialog only when the financialServiceUpdateFailure flag is
        // on; with the flag off, refresh errors are ignored.
        if (setting.dialogFlags.financialServiceUpdateFailure && hasRefreshError) {
            return false
        }

        // With no record of an earlier dialog, the account-age rule applies; otherwise the
        // interval since the last dialog applies. Each rule is skipped when its flag is off.
        // Nothing in this class writes lastDisplayedDialogOn.
        if (review.lastDisplayedDialogOn == null) {
            // 初回表示の場合
            if (setting.dialogFlags.accountRegistrationDays) {
                // 口座登録日からの経過日数が満たしているか判定する
                val formattedDate = DateTimeFormatter.ofPattern(ACCOUNT_CREATE_DATE_FORMAT).format(createAt)
                // createAt is formatted using its own zone's fields into a date string, so
                // calculateTimeDifference can compare it with nowDateToString.
                val diff = calculateTimeDifference(formattedDate, nowDateToString())
                // The threshold is inclusive: with accountRegistrationDays set to 7, a difference
                // of 6 blocks the dialog and 7 lets it pass.
                if (diff < setting.dialogThresholds.accountRegistrationDays) {
                    return false
                }
            }
        } else {
            // 初回表示ではない場合
            if (setting.dialogFlags.dialogDisplayDays) {
                // 最終表示日からの経過日数が満たしているか判定する
                val diff =
                    review.lastDisplayedDialogOn?.let { calculateTimeDifference(it, nowDateToString()) } ?: 0L
                // This uses the same inclusive test: a difference equal to dialogDisplayDays
                // passes.
                if (diff < setting.dialogThresholds.dialogDisplayDays) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * 月間利用閾値判定
     * リモコン設定の設定値を到達判定する
     * リモコン設定のフラグが有効か
     *  Boolean true 表示条件を満たす
     */
    @Suppress("ReturnCount")
    private fun checkMonthlyUsageOverrun(setting: AppReview, review: Review): Boolean {
        // リモコン設定がnullの場合はfalseを返却
        if (setting == null) {
            return false
        }
        // リモコン設定有効判定
        if (!setting.dialogFlags.monthlyUsageOverrun) {
            return false
        }

        // Inclusive: with appUsageDays set to 5, the fifth counted day in a month satisfies this
        // rule.
        return review.appDisplayForMonthCount >= setting.dialogThresholds.appUsageDays
    }

    /**
     * 利用点数閾値判定
     * リモコン設定の設定値を満たしているか判定する
     * リモコン設定のフラグが有効か
     *  Boolean true 表示条件を満たす
     */
    @Suppress("ReturnCount")
    private fun checkTotalPointsAchieved(setting: AppReview, review: Review): Boolean {
        // リモコン設定がnullの場合はfalseを返却
        if (setting == null) {
            return false
        }
        // リモコン設定有効判定
        if (!setting.dialogFlags.totalPointsAchieved) {
            return false
        }

        // リモコン設定値をセット
        val dialogDisplayPoints = setting.dialogThresholds.dialogDisplayPoints

        // 利用点数を計算
        val currentPoints = review.totalSettingPoint + review.totalScreenCumulativePoints

        // Adds the settings score and the screen score; for example, 30 plus 20 meets a threshold
        // of 50. Screen points can drop back to 0 through resetScreenPoints, while the settings
        // score is only recomputed by setFinancialServiceConnectPoint.
        return currentPoints >= dialogDisplayPoints
    }

    /**
     * 連携サービス数取得
     * 連携サービス数に応じた金融サービス連携点数を設定値から取得する
     */
    private fun getConnectedServicePoint(
        settingPoint: List<Int>,
        connectedServiceCount: ServiceCount?,
    ): Int {
        // Indexes the remote list by count minus 1, so every count reached must fit within the
        // list size, or List.get throws IndexOutOfBoundsException. For example, a bucket with
        // count 3 reads index 2. SERVICE_0 scores 0 without reading the list. A null count falls
        // to else, like SERVICE_11_OVER, and reads the entry for SERVICE_11_OVER.count.
        val connectedServicePoint = when (connectedServiceCount) {
            ServiceCount.SERVICE_0 ->
                0

            ServiceCount.SERVICE_1 ->
                settingPoint[ServiceCount.SERVICE_1.count - 1]

            ServiceCount.SERVICE_2 ->
                settingPoint[ServiceCount.SERVICE_2.count - 1]

            ServiceCount.SERVICE_3 ->
                settingPoint[ServiceCount.SERVICE_3.count - 1]

            ServiceCount.SERVICE_4 ->
                settingPoint[ServiceCount.SERVICE_4.count - 1]

            ServiceCount.SERVICE_5 ->
                settingPoint[ServiceCount.SERVICE_5.count - 1]

            ServiceCount.SERVICE_6 ->
                settingPoint[ServiceCount.SERVICE_6.count - 1]

            ServiceCount.SERVICE_7 ->
                settingPoint[ServiceCount.SERVICE_7.count - 1]

            ServiceCount.SERVICE_8 ->
                settingPoint[ServiceCount.SERVICE_8.count - 1]

            ServiceCount.SERVICE_9 ->
                settingPoint[ServiceCount.SERVICE_9.count - 1]

            ServiceCount.SERVICE_10 ->
                settingPoint[ServiceCount.SERVICE_10.count - 1]

            else ->
                settingPoint[ServiceCount.SERVICE_11_OVER.count - 1]
        }

        return connectedServicePoint
    }
}
