/*
 * Property reference that reads registrationDate from ManualTransactionCreateViewModel.State and
 * can be called as a getter.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

val RegistrationDateProperty = ManualTransactionCreateViewModel.State::registrationDate
