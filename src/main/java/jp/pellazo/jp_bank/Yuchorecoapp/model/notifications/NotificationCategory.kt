/*
 * Fixed set of four categories that BannerNotification.category takes its value from.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.model.notifications

enum class NotificationCategory {
    Salary,
    Card,
    Expense,
    Income,
}
