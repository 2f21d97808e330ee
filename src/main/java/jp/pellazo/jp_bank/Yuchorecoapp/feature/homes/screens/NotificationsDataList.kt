/*
 * Selector reading notificationsData from NotificationViewModel.State as a function.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

val NotificationsDataList = NotificationViewModel.State::notificationsData
