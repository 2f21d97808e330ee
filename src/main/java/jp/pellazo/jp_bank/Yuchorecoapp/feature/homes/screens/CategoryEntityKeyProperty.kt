/*
 * Property reference that reads categoryEntityKey from ManualTransactionCreateViewModel.State and
 * can be called as a getter.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

val CategoryEntityKeyProperty = ManualTransactionCreateViewModel.State::categoryEntityKey
