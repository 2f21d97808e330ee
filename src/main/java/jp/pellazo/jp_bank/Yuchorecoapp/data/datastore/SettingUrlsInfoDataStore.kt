/*
 * Contract for storing setting URL info by key; unlike the other stores here, its methods are not
 * suspending.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.datastore

import jp.pellazo.jp_bank.Yuchorecoapp.model.webUrl.SettingUrlsInfo

interface SettingUrlsInfoDataStore {
    fun writeSettingUrlsInfoDataStore(key: String, settingUrlsInfo: SettingUrlsInfo)
    fun readSettingUrlsInfoDataStore(key: String): SettingUrlsInfo?
}
