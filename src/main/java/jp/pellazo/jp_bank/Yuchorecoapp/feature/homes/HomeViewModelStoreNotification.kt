/*
 * Stores the notification state with an empty-string argument. Only on success does it enable
 * notifications and log, and it returns the result flag either way.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes

import timber.log.Timber

suspend fun HomeViewModel.storeNotification(): Boolean {
    val resultOfStoreNotification = storeNotificationState("")
    if (resultOfStoreNotification) {
        enableNotificationSet()
        Timber.d("storeNotification Success")
    }
    return resultOfStoreNotification
}
