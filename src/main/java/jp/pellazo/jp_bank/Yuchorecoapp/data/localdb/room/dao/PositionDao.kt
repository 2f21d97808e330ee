/*
 * Reads positions as Flows, either all rows or those under one parent_id, and bulk-inserts into or
 * wipes the table through suspend calls.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.entity.PositionEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface PositionDao {
    @Query("SELECT * FROM positions")
    fun getPositions(): Flow<List<PositionEntity>>

    /**
     * Re-runs whenever the positions table changes.
     */
    @Query("SELECT * FROM positions where parent_id = :id ")
    fun getPositionsFromId(id:String):Flow<List<PositionEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPositions(positions: List<PositionEntity>)

    @Query("DELETE FROM positions")
    suspend fun deletePositions()

}
