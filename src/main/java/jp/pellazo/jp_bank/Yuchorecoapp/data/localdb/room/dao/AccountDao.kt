/*
 * Reads and writes the accounts table through Room. Flow readers re-emit the matching list
 * whenever the table changes, while the other members run once per call.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.entity.AccountEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface AccountDao {
    @Query("SELECT * FROM accounts")
    fun getAccounts(): Flow<List<AccountEntity>>

    /**
     * Strict comparison, so a row whose scrap_start_time equals date is left out.
     */
    @Query("SELECT * FROM accounts WHERE scrap_start_time > :date")
    fun getAccountsFromDate(date: String): Flow<List<AccountEntity>>

    /**
     * Both bounds are exclusive, unlike the inclusive range in
     * TransactionDao.getTransactionsFromDates.
     */
    @Query("SELECT * FROM accounts WHERE scrap_start_time > :start AND scrap_start_time < :end")
    fun getAccountsFromDates(start: String, end: String): Flow<List<AccountEntity>>

    @Query("SELECT * FROM accounts")
    fun getAccountsNotFlow(): List<AccountEntity>

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM accounts WHERE id = :id")
    suspend fun getAccount(id: String): AccountEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAccounts(accounts: List<AccountEntity>): List<Long>

    @Query("DELETE FROM accounts WHERE id IN (:ids)")
    suspend fun delete(ids: List<String>)

    @Update
    suspend fun update(entities: List<AccountEntity>)

}
