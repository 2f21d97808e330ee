/*
 * Declares the Room database that joins eleven entity tables and one view into a single SQLite
 * schema, and hands out eleven DAOs to reach them. Room generates the concrete subclass at build
 * time, and callers get an instance from Room's builder. Code outside the DAOs has no direct
 * access to the tables. Any change to a listed entity or view class must go together with a change
 * to the version number. Because exportSchema is false, no schema file is written for migration
 * checks.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.database

import androidx.room.Database
import androidx.room.RoomDatabase
import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.dao.AccountDao
import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.dao.CategoryDao
import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.dao.FinancialDataDao
import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.dao.ManualAccountDao
import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.dao.ManualTransactionRepeatDao
import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.dao.ManualTransactionsDao
import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.dao.NotificationDao
import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.dao.PositionDao
import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.dao.RefreshesDao
import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.dao.TransactionDao
import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.dao.UserDao
import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.entity.AccountEntity
import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.entity.FinancialSummaryEntity
import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.entity.CategoryEntity
import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.entity.RefreshesAccountGroupsEntity
import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.entity.ManualAccountEntity
import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.entity.ManualTransactionRepeatEntity
import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.entity.ManualTransactionEntity
import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.entity.NotificationsEntity
import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.entity.PositionEntity
import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.entity.RefreshesEntity
import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.entity.TransactionEntity
import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.entity.UserEntity

/**
 * Every entity listed here becomes a table in this database; the financial summaries are a view
 * over transactions, categories and accounts.
 */
@Database(
    entities = [
        UserEntity::class, CategoryEntity::class, TransactionEntity::class, AccountEntity::class,
        ManualAccountEntity::class, ManualTransactionRepeatEntity::class,
        ManualTransactionEntity::class, NotificationsEntity::class,
        PositionEntity::class, RefreshesEntity::class, RefreshesAccountGroupsEntity::class
    ],
    views = [FinancialSummaryEntity::class],
    version = 17, // bump the version whenever the schema changes
    exportSchema = false
)
/**
 * Kept abstract so that Room can generate the implementation. An on-device database stored under
 * an older version number will not open unless the builder has a migration for it or allows
 * destructive migration.
 */
abstract class AppDatabase : RoomDatabase() {
    /**
     * Each accessor is generated by Room and returns a DAO bound to this database instance.
     */
    abstract fun userDao(): UserDao
    abstract fun financialDataDao(): FinancialDataDao
    abstract fun notificationDao(): NotificationDao
    abstract fun transactionDao(): TransactionDao
    abstract fun accountDao(): AccountDao
    abstract fun categoryDao(): CategoryDao
    abstract fun manualAccountDao() : ManualAccountDao
    abstract fun manualTransactionRepeatDao() : ManualTransactionRepeatDao
    abstract fun manualTransactionsDao() : ManualTransactionsDao
    /**
     * The DAO accessors are not one per entity: each listed DAO may touch more than one table.
     */
    abstract fun positionDao() : PositionDao
    /**
     * A new DAO needs only another abstract accessor here. A new entity or view also has to be
     * listed in the annotation, and the version has to be raised.
     */
    abstract fun refreshesDao() : RefreshesDao
}
