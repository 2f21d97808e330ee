/*
 * Schema migrations that Room runs in version order against the handle it passes in. The 1→7 step
 * recreates the account and notification tables and adds refresh tables. The 7→8 step adds tables
 * for manual accounts, manual transactions and repeating manual transactions. The 8→9 step adds an
 * unread flag to transactions and deletes account rows that share an id with a manual account or
 * carry the manual_inout subtype. Each step must leave the schema Room expects for its end
 * version.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.di

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.util.queryToLast
import timber.log.Timber

internal val ROOM_MIGRATION_1_7 = object : Migration(1, 7) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Dropping before recreating discards every existing account row, so the table starts
        // empty at version 7.
        database.execSQL("DROP TABLE AccountTable")
        database.execSQL("CREATE TABLE IF NOT EXISTS AccountTable (`id` TEXT NOT NULL, `mt_account_group_id` INTEGER, `type_group` TEXT NOT NULL, `type_group_order` INTEGER NOT NULL, `account_subtype` TEXT NOT NULL, `account_detail_type` TEXT NOT NULL, `last_aggregated_success` TEXT, `currency` TEXT NOT NULL, `current_balance` REAL, `current_balance_in_base` REAL, `due_balance_amount` REAL, `due_balance_date` TEXT, `institution_entity_key` TEXT NOT NULL, `institution_name` TEXT NOT NULL, `institution_account_name` TEXT NOT NULL, `institution_account_number` TEXT, `branch_name` TEXT, `created_at` TEXT NOT NULL, PRIMARY KEY(`id`))")

        // Notification
        database.execSQL("DROP TABLE NotificationTable")
        database.execSQL("CREATE TABLE IF NOT EXISTS NotificationTable (`id` TEXT NOT NULL, `body` TEXT NOT NULL, `title` TEXT NOT NULL, `date` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `category` TEXT NOT NULL, PRIMARY KEY(`id`))")

        // Refreshes
        database.execSQL("CREATE TABLE IF NOT EXISTS RefreshesTable (`id` TEXT NOT NULL, `status` TEXT NOT NULL, `errorInfo` TEXT, `accountGroups` INTEGER, `mtAccountGroupId` INTEGER, `mtAccountStatus` TEXT, `mtAccountErrorInfo` TEXT, `deletedAccount` TEXT, `lastAggregatedSuccess` TEXT, `createdAt` TEXT NOT NULL, `finishedAt` TEXT, PRIMARY KEY(`id`))")
        // IF NOT EXISTS on these two creates keeps an already present refresh table, with its
        // rows, unchanged.
        database.execSQL("CREATE TABLE IF NOT EXISTS RefreshesAccountGroupsTable (`accountGroups` INTEGER NOT NULL, PRIMARY KEY(`accountGroups`))")
    }
}

internal val ROOM_MIGRATION_7_8 = object : Migration(7, 8) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // These tables declare no foreign keys; manual_accounts_id in the transaction tables links
        // to an account only by matching value.
        database.execSQL("CREATE TABLE IF NOT EXISTS `ManualAccountTable` (`manual_accounts_id` TEXT NOT NULL, `user_id` TEXT NOT NULL, `currency` TEXT NOT NULL, `current_balance` REAL, " +
                "`current_balance_in_base` REAL, `manual_account_name` TEXT, `registration_date` TEXT, `created_at` TEXT NOT NULL, `updated_at` TEXT NOT NULL, PRIMARY KEY(`manual_accounts_id`))")

        database.execSQL("CREATE TABLE IF NOT EXISTS `ManualTransactionTable` (`manual_transactions_id` TEXT NOT NULL, `manual_accounts_id` TEXT NOT NULL, " +
                "`date` TEXT NOT NULL, `amount` REAL NOT NULL, `description_raw` TEXT NOT NULL, `category_id` TEXT NOT NULL, `manual_transactions_repeat_id` TEXT, `created_at` TEXT NOT NULL, " +
                "`updated_at` TEXT NOT NULL, PRIMARY KEY(`manual_transactions_id`))")

        database.execSQL("CREATE TABLE IF NOT EXISTS `ManualTransactionRepeatTable` (`manual_transactions_repeat_id` TEXT NOT NULL, `manual_accounts_id` TEXT NOT NULL, " +
                "`date` TEXT NOT NULL, `amount` REAL NOT NULL, `description_raw` TEXT NOT NULL, `category_id` TEXT NOT NULL, `created_at` TEXT NOT NULL, `updated_at` TEXT NOT NULL, " +
                "PRIMARY KEY(`manual_transactions_repeat_id`))")
    }
}

internal val ROOM_MIGRATION_8_9 = object : Migration(8, 9) {

    override fun migrate(database: SupportSQLiteDatabase) {
        // Runs a statement, logging instead of aborting the migration on failure
        fun execSQL(sql: String) {
            // Only the row deletions below call this wrapper, so a failed delete is logged, leaves
            // that row in place, and the migration carries on.
            try {
                database.execSQL(sql)
            } catch (e: Exception) {
                Timber.e(e, "error migration 8->9")
            }
        }

        // Called on database directly, so unlike the deletions a failure here aborts the
        // migration; existing transactions get 0 as their unread value.
        database.execSQL("ALTER TABLE TransactionTable ADD COLUMN is_unread INTEGER DEFAULT 0 NOT NULL")

        // Reads ManualAccountTable, which the 7→8 step created, and deletes each AccountTable row
        // whose id equals a manual account id read from the cursor.
        database.queryToLast("SELECT * FROM ManualAccountTable") { cursor ->
            val manualAccountId = cursor.getString(cursor.getColumnIndexOrThrow("manual_accounts_id"))
            execSQL("DELETE FROM AccountTable WHERE id = '$manualAccountId'")
        }

        // Rows with account_subtype 'manual_inout' are deleted too, whether or not their id
        // matched a manual account above.
        database.queryToLast("SELECT * FROM `AccountTable` WHERE `account_subtype` = 'manual_inout'") { cursor ->
            val accountId = cursor.getString(cursor.getColumnIndexOrThrow("id"))
            execSQL("DELETE FROM AccountTable WHERE id = '$accountId'")
        }
    }
}
