/*
 * Holds a property reference that reads unreadSetting from a SecurityCashDetailsViewModel.State
 * instance.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

private val securitiesCashDetailUnreadSetting = SecurityCashDetailsViewModel.State::unreadSetting
