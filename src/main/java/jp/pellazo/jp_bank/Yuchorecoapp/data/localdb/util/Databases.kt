/*
 * Extension helpers that read a Cursor column by name, giving null when the column is missing, and
 * run a raw query that passes each result row to a callback.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.util

import android.database.Cursor
import androidx.sqlite.db.SupportSQLiteDatabase

fun Cursor.getString(columnName: String): String? {
    val columnIndex = getColumnIndexOrNull(columnName) ?: return null
    return getString(columnIndex)
}

fun Cursor.getDouble(columnName: String): Double? {
    val columnIndex = getColumnIndexOrNull(columnName) ?: return null
    return getDouble(columnIndex)
}

fun Cursor.getInt(columnName: String): Int? {
    val columnIndex = getColumnIndexOrNull(columnName) ?: return null
    return getInt(columnIndex)
}

fun Cursor.getColumnIndexOrNull(columnName: String): Int? {
    val columnIndex = getColumnIndex(columnName)
    // Cursor.getColumnIndex reports a missing column as -1. Turning that into null lets the
    // getters above stop early with ?: return null.
    return if (columnIndex == -1) null else columnIndex
}

fun SupportSQLiteDatabase.queryToLast (
    query: String,
    block: (cursor: Cursor) -> Unit
) {
    val cursor = query(query)

    // The cursor starts before the first row, so the block sees every row in order. An empty
    // result never calls it.
    while(cursor.moveToNext()) {
        block(cursor)
    }
}
