/*
 * Reads and writes manual_accounts. getAccounts is a Flow that re-emits on each table change, and
 * the rest are suspend calls that run once.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.entity.ManualAccountEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface ManualAccountDao {
    @Query("SELECT * FROM manual_accounts")
    fun getAccounts(): Flow<List<ManualAccountEntity>>

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM manual_accounts WHERE id = :id")
    suspend fun getAccount(id: String): ManualAccountEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAccounts(accounts: List<ManualAccountEntity>): List<Long>

    @Query("DELETE FROM manual_accounts WHERE id IN (:ids)")
    suspend fun delete(ids: List<String>)

    /**
     * Rows are matched by primary key, and entities with no matching row are skipped rather than
     * inserted.
     */
    @Update
    suspend fun update(entities: List<ManualAccountEntity>)
}
