/*
 * Bulk-deletes accounts, positions and transactions, either all rows or only those tied to given
 * account ids, and reads assets_summary as Flows. The two @Transaction defaults run their three
 * deletes as one unit, so if any of them fails the others are rolled back.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.entity.FinancialSummaryEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface FinancialDataDao {

    @Query("DELETE FROM accounts")
    fun deleteAccountsAll()

    @Query("DELETE FROM accounts WHERE id IN (:accountIds)")
    fun deleteAccountsOf(accountIds: List<String>)

    @Query("DELETE FROM positions")
    fun deletePositionsAll()

    /**
     * Removes positions whose own id matches a given id that is still present in accounts; an
     * empty list matches nothing.
     */
    @Query("DELETE FROM positions WHERE id IN (SELECT id FROM accounts WHERE id IN (:accountIds))")
    fun deletePositionsOf(accountIds: List<String>)

    @Query("DELETE FROM transactions")
    fun deleteTransactionsAll()

    @Query("DELETE FROM transactions WHERE id IN (SELECT id FROM accounts WHERE id IN (:accountIds))")
    fun deleteTransactionsOf(accountIds: List<String>)

    @Query("SELECT * FROM assets_summary")
    fun getFinancialSummaries(): Flow<List<FinancialSummaryEntity>>

    /**
     * With SELECT * and GROUP BY, SQLite returns one row per belong_group_key and takes the other
     * columns from one row of that group.
     */
    @Query("SELECT * FROM assets_summary group by belong_group_key")
    fun getFinancialSummariesByAccount(): Flow<List<FinancialSummaryEntity>>

    @Transaction
    fun deleteFinancialDataAll() {
        this.deleteAccountsAll()
        this.deletePositionsAll()
        this.deleteTransactionsAll()
    }

    /**
     * The accounts rows are deleted last, so the subqueries in the first two deletes still find the
     * accounts.
     */
    @Transaction
    fun deleteFinancialDataOf(accountIds: List<String>) {
        this.deletePositionsOf(accountIds)
        this.deleteTransactionsOf(accountIds)
        this.deleteAccountsOf(accountIds)
    }

}
