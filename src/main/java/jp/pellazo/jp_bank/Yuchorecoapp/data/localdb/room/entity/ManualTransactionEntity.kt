package jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.entity

/**
 * Each row belongs to a manual account; manualTransactionsRepeatId is null for non-repeating
 * entries.
 */
data class ManualTransactionEntity(
    val id: String,
    val manualAccountsId: String,
    val date: String,
    val amount: Double,
    val descriptionRaw: String,
    val categoryId: String,
    val manualTransactionsRepeatId: String?,
    val createdAt: String,
    val updatedAt: String,
)
