/*
 * Immutable value type whose data class equality compares all four fields, including the Double
 * amount.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

data class ByMonthCategoryListItemData(
    val categoryEntityKey: String,
    val categoryId: String,
    val amount: Double,
    val isUnread: Boolean
)
