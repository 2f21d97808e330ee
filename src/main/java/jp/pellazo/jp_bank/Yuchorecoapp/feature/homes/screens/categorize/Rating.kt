/*
 * Declares three constants whose ordinals run MINUS 0, EVEN 1, PLUS 2.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

enum class Rating { MINUS, EVEN, PLUS }
