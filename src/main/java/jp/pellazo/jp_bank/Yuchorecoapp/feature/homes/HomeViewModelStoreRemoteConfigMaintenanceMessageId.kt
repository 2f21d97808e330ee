/*
 * Stores the given maintenance-message id through storeRemoteConfigMessageId. It logs the id only
 * when storing succeeds and returns that success flag to the caller.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes

import timber.log.Timber

suspend fun HomeViewModel.storeRemoteConfigMaintenanceMessageId(id: String): Boolean {
    val resultOfStoreRemoteConfigMaintenanceMessageId = storeRemoteConfigMessageId(id)
    if (resultOfStoreRemoteConfigMaintenanceMessageId) {
        Timber.d("storeRemoteConfigMaintenanceMessageId : Success: $id")
    }
    return resultOfStoreRemoteConfigMaintenanceMessageId
}
