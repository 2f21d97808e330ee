/*
 * Saves SettingUrlsInfo as moshi JSON inside a keyed SettingUrlInfoForPreference record through
 * EncryptionUtils, and reads it back by key by parsing that JSON. Unlike the other managers here,
 * both methods are plain functions, not suspend functions. They and the EncryptionUtils calls they
 * make therefore run on the caller's thread.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation

import javax.inject.Inject
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.SettingUrlsInfoDataStore
import jp.pellazo.jp_bank.Yuchorecoapp.data.utils.moshi
import jp.pellazo.jp_bank.Yuchorecoapp.model.webUrl.SettingUrlInfoForPreference
import jp.pellazo.jp_bank.Yuchorecoapp.model.webUrl.SettingUrlsInfo

/**
 * SettingUrlsInfoDataStore関連の機能を提供するマネージャクラス。
 *
 * マネージャクラスを経由して、データ保管に関わる全ての処理を行う。
 *
 * @property encryptionUtils データの暗号化と復号をするためのユーティリティ
 */
class SettingUrlsInfoDataStoreManager @Inject constructor(
    private val encryptionUtils: EncryptionUtils) : SettingUrlsInfoDataStore {

    /**
     * setting_urlsデータの読み取りを行う。
     *
     * @param key setting_urlsデータのレコードを検索するキー
     *
     * @return [SettingUrlsInfo] JSONデータ状態で復号して戻す。レコードが存在しない場合、null。
     */
    override fun readSettingUrlsInfoDataStore(key: String): SettingUrlsInfo? {
        // 対象キーのデータと取得
        val settingUrlsInfoForPreference = encryptionUtils.readSettingUrlsInfoDataStore(key)
        // The stored JSON field is used without a null check. Only a missing record, or JSON that
        // parses to null, gives a null result.
        settingUrlsInfoForPreference?.let {
            // JSONは復号してデータモデルに変換して戻す
            return it.settingUrlInfoJsonData.let { settingUrlsInfoJsonData ->
                moshi.adapter(SettingUrlsInfo::class.java).fromJson(
                    settingUrlsInfoJsonData
                )
            }
        }
        return null
    }

    /**
     * setting_urlsデータの書き込みを行う。
     *
     * @param key setting_urlsデータのレコードを検索するキー。
     * @param settingUrlsInfo setting_urlsデータモデル
     */
    override fun writeSettingUrlsInfoDataStore(key: String, settingUrlsInfo: SettingUrlsInfo) {
        // The JSON must stay parseable by the same SettingUrlsInfo adapter that
        // readSettingUrlsInfoDataStore uses.
        val json = moshi.adapter(SettingUrlsInfo::class.java).toJson(settingUrlsInfo)
        val settingUrlsInfoForPreference = SettingUrlInfoForPreference(key, json)
        // The key travels inside the wrapper built above, since EncryptionUtils receives no
        // separate key argument.
        encryptionUtils.writeSettingUrlsInfoDataStore(settingUrlsInfoForPreference)
    }
}
