/*
 * Property reference that reads originalRepeatId from ManualTransactionCreateViewModel.State and
 * can be called as a getter.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

val OriginalRepeatIdProperty = ManualTransactionCreateViewModel.State::originalRepeatId
