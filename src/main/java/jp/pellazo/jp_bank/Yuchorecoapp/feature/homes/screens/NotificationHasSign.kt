/*
 * Selector reading hasNotificationSign from SessionViewModel.State as a function.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.SessionViewModel

val NotificationHasSign = SessionViewModel.State::hasNotificationSign
