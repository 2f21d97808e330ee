/*
 * Keeps refreshes and refreshes_account_groups rows. Both tables are read as Flows and filled with
 * replace-on-conflict inserts, and account group rows are deleted by parent_id or all at once. The
 * @Transaction defaults wrap one delete each, and every non-Flow member blocks the calling thread.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.entity.RefreshesAccountGroupsEntity
import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.entity.RefreshesEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface RefreshesDao {
    @Query("DELETE FROM refreshes_account_groups")
    fun deleteRefreshesAccountGroupsAll()

    /**
     * Matches on parent_id, so the Int ids name parents and every child row of each given parent
     * is removed.
     */
    @Query("DELETE FROM refreshes_account_groups WHERE parent_id IN (:refreshesAccountGroupIds)")
    fun deleteRefreshesAccountGroups(refreshesAccountGroupIds: List<Int>)

    @Query("SELECT * FROM refreshes")
    fun getRefreshes(): Flow<List<RefreshesEntity>>

    @Query("SELECT * FROM refreshes_account_groups")
    fun getRefreshesAccountGroups(): Flow<List<RefreshesAccountGroupsEntity>>

    /**
     * Replaces an existing refreshes row that shares the primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRefreshes(refreshEntity: RefreshesEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRefreshesAccountGroups(refreshesAccountGroupsEntity: List<RefreshesAccountGroupsEntity>)

    @Transaction
    fun deleteRefreshesAccountGroupsOf(refreshesAccountGroupIds: List<Int>) {
        this.deleteRefreshesAccountGroups(refreshesAccountGroupIds)
    }

    @Transaction
    fun deleteRefreshesAccountGroupsDataAll() {
        this.deleteRefreshesAccountGroupsAll()
    }
}
