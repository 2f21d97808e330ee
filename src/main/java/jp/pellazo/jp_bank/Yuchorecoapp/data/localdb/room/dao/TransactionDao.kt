/*
 * Reads transactions as Flows filtered by is_hidden and transaction_date, looks rows up by id, and
 * inserts, updates or deletes them in bulk through suspend calls.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.entity.TransactionEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface TransactionDao {
    @Query("SELECT * FROM transactions WHERE is_hidden = 0")
    fun getTransactions(): Flow<List<TransactionEntity>>

    @Query("SELECT * FROM transactions WHERE is_hidden = 0 AND transaction_date >= :date")
    fun getTransactionsFromDate(date: String): Flow<List<TransactionEntity>>

    /**
     * Both bounds are inclusive, so rows dated exactly start or end are included.
     */
    @Query("SELECT * FROM transactions WHERE is_hidden = 0 AND transaction_date >= :start AND transaction_date <= :end")
    fun getTransactionsFromDates(start: String, end: String): Flow<List<TransactionEntity>>

    /**
     * Declared non-null, unlike the nullable lookups in the other DAOs; no is_hidden filter
     * applies.
     */
    @Query("SELECT * FROM transactions WHERE id = :id")
    suspend fun getTransaction(id: String): TransactionEntity

    @Query("SELECT * FROM transactions WHERE id IN (:ids)")
    suspend fun getTransactions(ids: List<String>): List<TransactionEntity>

    /**
     * Includes hidden rows. With limit 3 it yields the three rows with the earliest
     * transaction_date, and ties fall in an order SQLite does not fix.
     */
    @Query("SELECT * FROM transactions ORDER BY transaction_date ASC limit :limit ")
    fun getTransactionsFromOldDate(limit: Int): Flow<List<TransactionEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTransactions(transactions: List<TransactionEntity>): List<Long>

    @Query("DELETE FROM transactions WHERE id IN (:ids)")
    suspend fun delete(ids: List<String>)

    @Update(entity = TransactionEntity::class)
    suspend fun update(entities: List<TransactionEntity>)
}
