/*
 * Backs MaintenanceMessageDataStore with the EncryptionUtils singleton, which keeps each record
 * under "maintenance_message.<key>".
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation

import javax.inject.Inject
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.MaintenanceMessageDataStore
import jp.pellazo.jp_bank.Yuchorecoapp.model.notifications.MaintenanceMessageForPreference

/**
 * Thin adapter: every call goes to EncryptionUtils, which owns storage and encryption.
 */
class MaintenanceMessageDataStoreManager @Inject constructor(
    private val encryptionUtils: EncryptionUtils
) : MaintenanceMessageDataStore {
    /**
     * Writing the same key again replaces the stored message; the disk write follows after this
     * returns.
     */
    override suspend fun storeMaintenanceMessage(maintenanceMessageForPreference: MaintenanceMessageForPreference) = encryptionUtils.storeMaintenanceMessage(maintenanceMessageForPreference)
    /**
     * Runs on the caller's dispatcher and returns null when nothing is stored.
     */
    override suspend fun readMaintenanceMessage(key: String) = encryptionUtils.readMaintenanceMessage(key)
}
