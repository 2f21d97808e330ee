/*
 * Pairs an mtEntityKey with a categoryName; parentId is null when the caller omits it.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

data class SelectionCategory(
val mtEntityKey: String,
val  categoryName: String,
val  parentId: String? = null
)
