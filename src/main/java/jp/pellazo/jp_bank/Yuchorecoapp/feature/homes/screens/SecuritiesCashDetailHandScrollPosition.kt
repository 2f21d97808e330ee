/*
 * Holds a property reference that reads handScrollPosition from a
 * SecurityCashDetailsViewModel.State instance.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

private val securitiesCashDetailHandScrollPosition = SecurityCashDetailsViewModel.State::handScrollPosition
