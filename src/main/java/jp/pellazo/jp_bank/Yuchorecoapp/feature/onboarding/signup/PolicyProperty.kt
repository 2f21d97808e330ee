/*
 * Holds a property reference to SignUpViewModel.State's isPolicy.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.signup

private val policyProperty = SignUpViewModel.State::isPolicy
