/*
 * Wraps the enable-notifications callback as a function object, and each invoke forwards one call
 * to it.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

/**
 * 「通知を有効にする」クリック時に onTurnOnNotificationClick を呼ぶ lambda。
 */
internal class TurnOnNotificationClick(private val onTurnOnNotificationClick: () -> Unit) : () -> Unit {
    override fun invoke() = onTurnOnNotificationClick()
}
