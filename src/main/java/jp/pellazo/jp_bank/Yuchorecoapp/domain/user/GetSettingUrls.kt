package jp.pellazo.jp_bank.Yuchorecoapp.domain.user

import javax.inject.Inject

import jp.pellazo.jp_bank.Yuchorecoapp.data.RemoteConfigRepository
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.SettingUrlsDataStore
import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.SettingUrls

/**
 * Returns the setting urls from remote config and stores them.
 * Falls back to the stored urls, then to the default ones.
 */

class GetSettingUrls @Inject constructor(
    private val repository: RemoteConfigRepository,
    private val dataStore: SettingUrlsDataStore,
) {

    companion object {
        /**
         * The same key is used for writing and reading the stored urls.
         */
        const val SETTINGS_URL = "settings_url"
    }

    suspend operator fun invoke(): SettingUrls {

        // Fetch existing remote config
        var settingsUrl = repository.getSettingUrls()


        if(null != settingsUrl){
            dataStore.writeSettingUrlsDataStore(SETTINGS_URL, settingsUrl)
        } else {
            // Only read when the remote value is null, so a fresh fetch always overwrites the
            // stored copy first.
            settingsUrl = dataStore.readSettingUrlsDataStore(SETTINGS_URL)
        }

        // Neither remote nor stored urls exist, so the caller never gets null.
        return settingsUrl ?: SettingUrls.DEFAULT
    }
}
