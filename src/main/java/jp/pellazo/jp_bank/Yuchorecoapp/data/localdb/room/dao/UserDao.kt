/*
 * Stores users rows: getUser exposes the table as a Flow of a single entity, insertUser replaces
 * on key clash, and deleteUsersOf removes the given ids inside a transaction.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.entity.UserEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface UserDao {
    /**
     * When there are several rows, Room maps only the first one returned.
     */
    @Query("SELECT * FROM users")
    fun getUser(): Flow<UserEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUser(user: UserEntity)

    @Query("DELETE FROM users WHERE id IN (:userIds)")
    fun deleteUsers(userIds: List<String>)

    @Transaction
    fun deleteUsersOf(userIds: List<String>) {
        this.deleteUsers(userIds)
    }
}
