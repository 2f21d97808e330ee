package jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.entity

import androidx.room.DatabaseView

/**
 * One row per transaction joined with its category; parentId, categoryType and date may be null,
 * while amount is always present. belong_group_key is the transaction's id: the by-account query
 * groups on it and keeps every transaction (the detail screens list each one).
 */
@DatabaseView(
    viewName = "assets_summary",
    value = "SELECT transactions.categoryId AS categoryId, transactions.id AS transactionId, " +
        "transactions.accountId AS accountId, categories.mtEntityKey AS mtEntityKey, " +
        "categories.nameJa AS nameJa, categories.parentId AS parentId, " +
        "categories.categoryType AS categoryType, transactions.transaction_date AS date, " +
        "transactions.amount AS amount, transactions.description AS description, " +
        "accounts.typeGroup AS typeGroup, accounts.currency AS currency, " +
        "transactions.isUnread AS isUnread, transactions.id AS belong_group_key " +
        "FROM transactions " +
        "INNER JOIN categories ON categories.id = transactions.categoryId " +
        "INNER JOIN accounts ON accounts.id = transactions.accountId " +
        "WHERE transactions.is_hidden = 0"
)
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
