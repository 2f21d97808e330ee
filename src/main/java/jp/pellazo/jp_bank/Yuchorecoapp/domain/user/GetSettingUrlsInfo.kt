/*
 * Loads setting URL info from remote config, writes a non-null response to the data store under
 * SETTINGS_URL_INFO, and otherwise reads that key back; the result goes to the caller through the
 * callback, not a return value.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.user

import javax.inject.Inject

import jp.pellazo.jp_bank.Yuchorecoapp.data.RemoteConfigRepository
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.SettingUrlsInfoDataStore
import jp.pellazo.jp_bank.Yuchorecoapp.model.webUrl.SettingUrlsInfo

class GetSettingUrlsInfo @Inject constructor(
    private val remoteConfigRepository: RemoteConfigRepository,
    private val dataStore: SettingUrlsInfoDataStore
): suspend ((SettingUrlsInfo) -> Unit) -> Unit {
    override suspend fun invoke(url: (SettingUrlsInfo) -> Unit)  {
        val response = remoteConfigRepository.getSettingUrlsInfo()
        val result = if (response != null) {
            dataStore.writeSettingUrlsInfoDataStore(SETTINGS_URL_INFO, response)
            response
        } else {
            dataStore.readSettingUrlsInfoDataStore(SETTINGS_URL_INFO)
        }
        // A null from both sources falls back to DEFAULT, so a call that returns normally hands
        // the callback a non-null value.
        url(result ?: SettingUrlsInfo.DEFAULT)
    }

    companion object {
        const val SETTINGS_URL_INFO = "settings_url_info"
    }
}
