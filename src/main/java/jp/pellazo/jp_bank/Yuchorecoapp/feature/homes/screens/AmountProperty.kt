/*
 * Property reference that reads amount from ManualTransactionCreateViewModel.State and can be
 * called as a getter.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

val AmountProperty = ManualTransactionCreateViewModel.State::amount
