/*
 * Property reference that reads unreadSetting from a HomeViewModel.State value.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes

internal val unreadSetting = HomeViewModel.State::unreadSetting
