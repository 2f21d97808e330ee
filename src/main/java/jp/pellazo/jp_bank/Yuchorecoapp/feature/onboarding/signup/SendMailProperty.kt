/*
 * Holds a property reference to SignUpViewModel.State's isSendMail.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.signup

private val sendMailProperty = SignUpViewModel.State::isSendMail
