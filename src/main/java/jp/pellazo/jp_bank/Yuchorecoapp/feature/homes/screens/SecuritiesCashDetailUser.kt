/*
 * Holds a property reference that reads user from a SecurityCashDetailsViewModel.State instance.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

private val securitiesCashDetailUser = SecurityCashDetailsViewModel.State::user
