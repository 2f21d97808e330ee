/*
 * Reads and writes manual_transactions. The Flow list excludes hidden rows, while lookups, updates
 * and deletes by id reach hidden rows too.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.entity.ManualTransactionEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface ManualTransactionsDao {
    /**
     * is_hidden = 0 keeps only visible rows, and the Flow re-emits after each insert, update or
     * delete on the table.
     */
    @Query("SELECT * FROM manual_transactions WHERE is_hidden = 0")
    fun getTransactions(): Flow<List<ManualTransactionEntity>>

    /**
     * No is_hidden filter applies here, and a missing id yields null.
     */
    @Query("SELECT * FROM manual_transactions WHERE id = :id")
    suspend fun getTransaction(id: String): ManualTransactionEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTransactions(transactions: List<ManualTransactionEntity>): List<Long>

    @Query("DELETE FROM manual_transactions WHERE id IN (:ids)")
    suspend fun delete(ids: List<String>)

    @Update(entity = ManualTransactionEntity::class)
    suspend fun update(entities: List<ManualTransactionEntity>)
}
