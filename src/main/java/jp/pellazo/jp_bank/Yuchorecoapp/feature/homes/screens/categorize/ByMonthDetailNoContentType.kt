/*
 * Content-type lambda that returns null for every index.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

internal val ByMonthDetailNoContentType: (Int) -> Nothing? = { null }
