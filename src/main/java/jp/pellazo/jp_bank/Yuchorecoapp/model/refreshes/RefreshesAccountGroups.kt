/*
 * Wraps a single Int value named accountGroups.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.model.refreshes

data class RefreshesAccountGroups(val accountGroups: Int)
