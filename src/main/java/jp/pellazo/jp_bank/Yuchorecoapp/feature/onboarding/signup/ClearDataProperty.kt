/*
 * Holds a property reference to SignUpViewModel.State's clearData.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.signup

private val clearDataProperty = SignUpViewModel.State::clearData
