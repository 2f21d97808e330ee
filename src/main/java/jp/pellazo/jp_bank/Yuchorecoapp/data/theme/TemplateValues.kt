/*
 * Declares three integer compile-time constants named after their own values.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.theme

const val value_0 = 0

const val value_2 = 2

const val value_6 = 6
