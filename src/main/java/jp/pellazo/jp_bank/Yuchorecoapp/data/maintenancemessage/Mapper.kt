/*
 * Moshi conversions between MaintenanceMessageList and the JSON string that
 * MaintenanceMessageForPreference holds.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.maintenancemessage

import jp.pellazo.jp_bank.Yuchorecoapp.data.remoteconfig.dto.ConfigKey
import jp.pellazo.jp_bank.Yuchorecoapp.data.utils.moshi
import jp.pellazo.jp_bank.Yuchorecoapp.model.notifications.MaintenanceMessageForPreference
import jp.pellazo.jp_bank.Yuchorecoapp.model.notifications.MaintenanceMessageList

/**
 * The key is always ConfigKey.NOTIFICATIONS.key, whatever list is passed in.
 */
internal fun MaintenanceMessageList.toMaintenanceMessageForPreference(): MaintenanceMessageForPreference {
    return MaintenanceMessageForPreference(
        key = ConfigKey.NOTIFICATIONS.key,
        maintenanceMessageJsonData = moshi.adapter(MaintenanceMessageList::class.java).toJson(this)
    )
}

internal fun MaintenanceMessageForPreference.toMaintenanceMessageList(): MaintenanceMessageList? {
    // Moshi's fromJson returns null for a JSON null literal and throws on malformed input. Callers
    // therefore get a list, null, or an exception.
    return moshi.adapter(MaintenanceMessageList::class.java).fromJson(maintenanceMessageJsonData)
}

internal fun MaintenanceMessageList.toJson(): String {
    return moshi.adapter(MaintenanceMessageList::class.java).toJson(this)
}
