/*
 * Stores and loads maintenance-message lists through MaintenanceMessageDataStore under a key the
 * caller gives. Lists are saved as JSON made by the Mapper extensions and parsed back from that
 * JSON when read.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.maintenancemessage

import javax.inject.Inject
import jp.pellazo.jp_bank.Yuchorecoapp.data.MaintenanceMessageRepository
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.MaintenanceMessageDataStore
import jp.pellazo.jp_bank.Yuchorecoapp.model.notifications.MaintenanceMessageForPreference
import jp.pellazo.jp_bank.Yuchorecoapp.model.notifications.MaintenanceMessageList

class MaintenanceMessageRepositoryManager @Inject constructor(
    private val maintenanceMessageDataStore: MaintenanceMessageDataStore
) : MaintenanceMessageRepository {
    override suspend fun readMaintenanceMessage(key: String): MaintenanceMessageList? {
        // Gives null when the data store returns null. Otherwise it decodes the stored JSON with
        // toMaintenanceMessageList.
        return maintenanceMessageDataStore.readMaintenanceMessage(key)?.toMaintenanceMessageList()
    }

    override suspend fun writeMaintenanceMessage(
        key: String,
        maintenanceMessageList: MaintenanceMessageList
    ) {
        // Uses the caller's key, unlike toMaintenanceMessageForPreference, which always uses the
        // NOTIFICATIONS config key.
        maintenanceMessageDataStore.storeMaintenanceMessage(
            MaintenanceMessageForPreference(
                key = key,
                maintenanceMessageJsonData = maintenanceMessageList.toJson()
            )
        )
    }
}
