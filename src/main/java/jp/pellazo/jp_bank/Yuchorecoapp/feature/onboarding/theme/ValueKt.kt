/*
 * Holds named integer constants for the onboarding theme package, each equal to its suffix.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.onboarding.theme

const val value_0: Int = 0

const val value_1: Int = 1

const val value_1800: Int = 1800

const val value_2: Int = 2

const val value_3: Int = 3

const val value_30: Int = 30

const val value_4: Int = 4

const val value_5: Int = 5

const val value_9: Int = 9
