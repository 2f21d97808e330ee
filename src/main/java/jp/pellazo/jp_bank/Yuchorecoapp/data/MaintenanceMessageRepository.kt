/*
 * Stores and reads a MaintenanceMessageList per string key, and a read may return null, which
 * callers must handle.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data

import jp.pellazo.jp_bank.Yuchorecoapp.model.notifications.MaintenanceMessageList

interface MaintenanceMessageRepository {


    suspend fun readMaintenanceMessage(key: String): MaintenanceMessageList?

    suspend fun writeMaintenanceMessage(key: String, maintenanceMessageList: MaintenanceMessageList)
}
