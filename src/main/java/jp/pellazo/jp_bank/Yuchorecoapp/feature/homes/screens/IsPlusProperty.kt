/*
 * Property reference that reads isPlus from ManualTransactionCreateViewModel.State and can be
 * called as a getter.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

val IsPlusProperty = ManualTransactionCreateViewModel.State::isPlus
