/*
 * Holds one categorized transaction with its account group, currency and read state, and tests
 * whether it belongs to a given category.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata

import java.time.ZonedDateTime

data class FinancialSummary(
    val categoryId: String,
    val transactionId: String,
    val accountId: String,
    val mtEntityKey: String,
    val nameJa: String,
    val parentId: String?,
    val categoryType: CategoryType,
    val date: ZonedDateTime,
    val amount: Double,
    val description: String,
    val typeGroup: AccountTypeGroup,
    val currency: String,
    val isUnread: Boolean,
) {
    /**
     * Exact, case-sensitive comparison with the string "JPY".
     */
    val isJpy = currency == "JPY"

    fun isSameCategory(categoryId: String?): Boolean {
        // Matches on its own id or its parent's id. A null argument matches only when parentId is
        // null, because categoryId is non-null.
        return this.categoryId == categoryId || parentId == categoryId
    }
}
