/*
 * Selector reading dialogContent from NotificationViewModel.State as a function.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

val NotificationDialogContent = NotificationViewModel.State::dialogContent
