package jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.entity

/**
 * Rows are keyed by a String id and also carry a numeric mtTransactionsId; date, createdAt and
 * updatedAt are held as text.
 */
data class TransactionEntity(
    val id: String,
    val mtTransactionsId: Long,
    val accountId: String,
    val date: String,
    val amount: Double,
    val description: String,
    val categoryId: String,
    val isUnread: Boolean,
    val createdAt: String,
    val updatedAt: String
)
