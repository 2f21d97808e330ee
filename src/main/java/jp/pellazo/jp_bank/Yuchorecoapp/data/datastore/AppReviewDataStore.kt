/*
 * Contract for suspending reads and writes of app review preferences, where a read by key may
 * return null.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.datastore

import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.AppReviewForPreference

interface AppReviewDataStore {
    suspend fun readAppReviewDataStore(key: String): AppReviewForPreference?
    suspend fun writeAppReviewDataStore(appReviewForPreference: AppReviewForPreference)
}
