/*
 * Declares two compile-time integer constants, inlined wherever they are used.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme

const val length = 3
const val limit_length = 4
