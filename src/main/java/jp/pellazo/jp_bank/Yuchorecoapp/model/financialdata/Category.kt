/*
 * Holds one category record; parentId and createdAt may both be null.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata

import java.time.ZonedDateTime

data class Category(
    val id: String,
    val nameJa: String,
    val categoryType: CategoryType,
    val mtEntityKey: String,
    val parentId: String?,
    val createdAt: ZonedDateTime?,
)
