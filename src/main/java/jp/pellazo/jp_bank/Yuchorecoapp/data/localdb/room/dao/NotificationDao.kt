/*
 * Manages the notifications table: a Flow of all rows, single-row inserts that replace on key
 * clash, and deletes by id list, by NotificationId objects, or of every row. Its non-suspend
 * members block the calling thread.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.entity.NotificationsEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface NotificationDao {

    @Query("DELETE FROM notifications")
    fun deleteNotificationsAll()

    @Query("DELETE FROM notifications where id IN (:notificationIds)")
    fun deleteNotifications(notificationIds: List<String>)

    /**
     * Room treats NotificationId as a partial entity and deletes the row whose primary key equals
     * each passed object's id.
     */
    @Delete(entity = NotificationsEntity::class)
    fun deleteNotification(vararg id: NotificationId)

    @Query("SELECT * FROM notifications")
    fun getNotifications(): Flow<List<NotificationsEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertNotifications(notifications: NotificationsEntity)

    /**
     * Wraps the single list delete in a transaction, as deleteNotificationOf also does.
     */
    @Transaction
    fun deleteNotificationsOf(notificationIds: List<String>) {
        this.deleteNotifications(notificationIds)
    }

    @Transaction
    fun deleteNotificationsDataAll() {
        this.deleteNotificationsAll()
    }

    /**
     * Deletes the notifications whose ids are given in notificationIds.
     */
    @Transaction
    fun deleteNotificationOf(notificationIds: List<String>) {
        this.deleteNotifications(notificationIds)
    }


}
