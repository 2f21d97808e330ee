/*
 * Holds a property reference that reads refreshes from a SecurityCashDetailsViewModel.State
 * instance.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

private val securitiesCashDetailRefreshes = SecurityCashDetailsViewModel.State::refreshes
