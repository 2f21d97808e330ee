/*
 * Names the four setting kinds that NotificationSettingsRequestData switches on or off.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.model.notifications

enum class NotificationSettingsType { 
    CreditCardPayment,
    LargeExpense,
    LargeIncome,
    Salary,
}
