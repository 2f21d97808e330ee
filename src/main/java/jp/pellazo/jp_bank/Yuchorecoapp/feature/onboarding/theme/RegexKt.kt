/*
 * Holds a single integer constant for the onboarding theme package.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.theme

const val regex_3: Int = 3
