package jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.entity

/**
 * One row per transaction joined with its category; parentId, categoryType and date may be null,
 * while amount is always present.
 */
data class FinancialSummaryEntity(
    val categoryId: String,
    val transactionId: String,
    val accountId: String,
    val mtEntityKey: String,
    val nameJa: String,
    val parentId: String?,
    val categoryType: String?,
    val date: String?,
    val amount: Double,
    val description: String,
    val typeGroup: String,
    val currency: String,
    val isUnread: Boolean
)
