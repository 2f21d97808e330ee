/*
 * Property reference that reads canSaveAccount from ManualTransactionCreateViewModel.State and can
 * be called as a getter.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

val CanSaveAccountProperty = ManualTransactionCreateViewModel.State::canSaveAccount
