package jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.impl

import android.content.Context
import java.time.ZonedDateTime
import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.AppReview
import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.ServiceCount
import jp.pellazo.jp_bank.Yuchorecoapp.model.reviewdialog.Review

/**
 * Each method returns an updated Review built by copy rather than changing the one passed in, so
 * callers must keep the returned value.
 */
interface ReviewDialogDelegate {

    /**
     * 画面表示回数を設定する
     *  screenName 遷移先の画面名
     *  review Review
     *  setting AppReview
     *  Review
     */
    fun setDisplayPoint(screenName: String, review: Review, setting: AppReview): Review

    /**
     * アプリ利用日数を設定する
     *  review Review
     *  Review
     */
    fun setAppUsageDayCount(review: Review): Review

    /**
     * 表示条件を判断する(当日判定なし)
     * review Review
     * setting AppReview
     * hasRefreshError hubエラーフラグ
     * createAt 口座登録日時
     *  Boolean true 表示条件を満たす
     */
    fun checkDialogCondition(
        review: Review,
        setting: AppReview,
        hasRefreshError: Boolean,
        createAt: ZonedDateTime,
    ): Boolean

    /**
     * 金融サービス連携点数（全体）を設定する
     * setting AppReview
     * review Review
     * connectedService 連携サービス数
     * context Context
     *  Review
     */
    fun setFinancialServiceConnectPoint(
        setting: AppReview,
        review: Review,
        connectedService: ServiceCount?,
        context: Context,
    ): Review

    /**
     * 画面タップ点数（全体）をリセットする
     * review Review
     * setting AppReview
     *  Review
     */
    fun resetScreenPoints(review: Review, setting: AppReview): Review

    /**
     * 月間利用閾値判定のための判定情報の処理
     * 計測している年月が現在と異なる場合に判定のための回数情報をリセットする
     * review Review
     * return Review
     */
    fun clearMonthlyUsage(review: Review): Review
}
