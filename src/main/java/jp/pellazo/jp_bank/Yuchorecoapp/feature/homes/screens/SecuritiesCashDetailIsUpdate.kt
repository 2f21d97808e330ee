/*
 * Holds a property reference that reads isUpdate from a SecurityCashDetailsViewModel.State
 * instance.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

private val securitiesCashDetailIsUpdate = SecurityCashDetailsViewModel.State::isUpdate
