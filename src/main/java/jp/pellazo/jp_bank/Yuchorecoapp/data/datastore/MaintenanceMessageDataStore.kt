/*
 * Contract for suspending storage and lookup of maintenance message preferences, where a read by
 * key may return null.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.datastore

import jp.pellazo.jp_bank.Yuchorecoapp.model.notifications.MaintenanceMessageForPreference

interface MaintenanceMessageDataStore {
    suspend fun storeMaintenanceMessage(maintenanceMessageForPreference: MaintenanceMessageForPreference)
    suspend fun readMaintenanceMessage(key: String): MaintenanceMessageForPreference?
}
