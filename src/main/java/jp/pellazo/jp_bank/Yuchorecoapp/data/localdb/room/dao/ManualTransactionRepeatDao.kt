/*
 * Stores manual_transaction_repeat rows. Unlike ManualTransactionsDao, getTransactions applies no
 * is_hidden filter and returns every row as a Flow.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.entity.ManualTransactionRepeatEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface ManualTransactionRepeatDao {
    @Query("SELECT * FROM manual_transaction_repeat")
    fun getTransactions(): Flow<List<ManualTransactionRepeatEntity>>

    @Query("SELECT * FROM manual_transaction_repeat WHERE id = :id")
    suspend fun getTransaction(id: String): ManualTransactionRepeatEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTransactions(transactions: List<ManualTransactionRepeatEntity>): List<Long>

    /**
     * Deletes every row whose id is in ids; an empty list deletes nothing.
     */
    @Query("DELETE FROM manual_transaction_repeat WHERE id IN (:ids)")
    suspend fun delete(ids: List<String>)

    /**
     * Matches by primary key and leaves unmatched entities unwritten.
     */
    @Update
    suspend fun update(entities: List<ManualTransactionRepeatEntity>)


}
