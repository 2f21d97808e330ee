/*
 * Property reference that reads popBackEvent from ManualTransactionCreateViewModel.State, under
 * the name used for the finished-saving event.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

val FinishedSavingEventProperty = ManualTransactionCreateViewModel.State::popBackEvent
