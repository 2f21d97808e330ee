/*
 * Two values, Normal and Confirm, with no properties or behavior of their own.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components

enum class ContentColumnType {
    Normal,
    Confirm,
}
