package jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.entity

/**
 * Dates and timestamps are kept as strings, so any ordering or comparison depends on their text
 * format.
 */
data class ManualTransactionRepeatEntity(
    val id: String,
    val manualAccountsId: String,
    val date: String,
    val amount: Double,
    val descriptionRaw: String,
    val categoryId: String,
    val createdAt: String,
    val updatedAt: String
)
