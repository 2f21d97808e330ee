/*
 * Contract for suspending storage of setting URLs under a key the caller supplies, where a read
 * may return null.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.datastore

import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.SettingUrls

interface SettingUrlsDataStore {
    suspend fun writeSettingUrlsDataStore(key: String, settingUrls: SettingUrls)
    suspend fun readSettingUrlsDataStore(key: String): SettingUrls?
}
