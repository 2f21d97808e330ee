/*
 * Exposes four compile-time Int constants named by their values.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.theme

const val regex_0 = 0
const val regex_3 = 3
const val regex_4 = 4
const val regex_6 = 6
