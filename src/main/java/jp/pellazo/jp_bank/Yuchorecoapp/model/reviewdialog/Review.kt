/*
 * Holds review-dialog display state read from JSON: setting and screen point totals, the last
 * dialog date, the current month, a per-day shown flag, a monthly display count, a point clear
 * date and per-screen last-displayed dates. Each date or month is a nullable string.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.model.reviewdialog

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Review(
    @Json(name = "totalSettingPoint")
    val totalSettingPoint: Int, // 通算設定済みPoint累計
    @Json(name = "totalScreenCumulativePoints")
    val totalScreenCumulativePoints: Int, // 通算画面Point累計
    @Json(name = "lastDisplayedDialogOn")
    val lastDisplayedDialogOn: String?, // 最終ダイアログ表示日
    @Json(name = "nowYearMonth")
    val nowYearMonth: String?, // 現在月
    @Json(name = "appDisplayForDateFlag")
    val appDisplayForDateFlag: Boolean, // 日単位のアプリ評価表示済フラグ
    @Json(name = "appDisplayForMonthCount")
    val appDisplayForMonthCount: Int, // 今月の表示回数
    @Json(name = "screenPointsClearDate")
    val screenPointsClearDate: String?, // 画面別Point累計クリア日時
    @Json(name = "homeLastDisplayedDate")
    val homeLastDisplayedDate: String?, // 画面別最終表示日付(ホーム)
    @Json(name = "accountDetailsLastDisplayedDate")
    val accountDetailsLastDisplayedDate: String?, // 画面別最終表示日付(口座明細)
    @Json(name = "monthlyCategoryExpenseLastDisplayedDate")
    val monthlyCategoryExpenseLastDisplayedDate: String?, // 画面別最終表示日付(月次カテゴリー別支出)
    @Json(name = "monthlyExpenseDetailsLastDisplayedDate")
    val monthlyExpenseDetailsLastDisplayedDate: String?, // 画面別最終表示日付(月次支出明細)
    @Json(name = "categoryExpenseDetailsLastDisplayedDate")
    val categoryExpenseDetailsLastDisplayedDate: String?, // 画面別最終表示日付(カテゴリー別支出明細)
) {
    companion object {
        /**
         * Starting state with zero points and counts, the daily flag false, and every date or
         * month null.
         */
        fun defaultReview() = Review(0, 0, null, null, false, 0, null, null, null, null, null, null)
    }
}
