/*
 * Fetches the maintenance message from remote config and caches it under a fixed key. When the
 * fetch yields null, it falls back to the cached copy. The caller receives the same result twice:
 * through the onSuccess callback and as the return value, which may be null if nothing was ever
 * cached.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.maintenancemessage

import javax.inject.Inject

import jp.pellazo.jp_bank.Yuchorecoapp.data.MaintenanceMessageRepository
import jp.pellazo.jp_bank.Yuchorecoapp.data.RemoteConfigRepository
import jp.pellazo.jp_bank.Yuchorecoapp.model.notifications.MaintenanceMessageList

class GetMaintenanceMessage @Inject constructor(
    private val remoteConfigRepository: RemoteConfigRepository,
    private val maintenanceMessageRepository: MaintenanceMessageRepository
) : suspend ((MaintenanceMessageList?) -> Unit) -> MaintenanceMessageList? {

    override suspend fun invoke(onSuccess: (MaintenanceMessageList?) -> Unit): MaintenanceMessageList? {
        val message = remoteConfigRepository.fetchMaintenanceMessage()
        // A fetched message overwrites the cached one, so the fallback below always returns the
        // latest successful fetch.
        if (message != null) {
            maintenanceMessageRepository.writeMaintenanceMessage(NOTIFICATION, message)
            onSuccess(message)
            return message
        }

        // Nothing fetched: fall back to the last stored message
        val savedMessage = maintenanceMessageRepository.readMaintenanceMessage(NOTIFICATION)
        onSuccess(savedMessage)
        return savedMessage
    }

    companion object {
        const val NOTIFICATION = "notifications"
    }
}
