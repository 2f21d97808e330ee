/*
 * DateTimeFormatterFactory compares Locale.language against these codes to select Japanese
 * formatting.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.core.time.implementation

internal val japanLanguageCodes = setOf("ja", " ja-JP")
