/*
 * Holds a property reference to SignUpViewModel.State's isTos.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.signup

private val tosProperty = SignUpViewModel.State::isTos
