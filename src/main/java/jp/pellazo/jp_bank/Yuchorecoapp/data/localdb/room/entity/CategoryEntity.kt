/*
 * Defines the Room row for one category in the "categories" table, keyed by a string id.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * parentId is a nullable var, so a category may have no parent. No foreign key checks that it
 * names an existing row.
 */
@Entity(tableName = "categories")
data class CategoryEntity (
    @PrimaryKey
    @ColumnInfo(name = "id") val id: String,
    @ColumnInfo(name = "nameJa") val nameJa: String,
    @ColumnInfo(name = "categoryType") val categoryType: String?,
    @ColumnInfo(name = "mtEntityKey") val mtEntityKey: String,
    @ColumnInfo(name = "parentId") var parentId: String?,
    @ColumnInfo(name = "createdAt") val createdAt: String?
)
