/*
 * Stores SettingUrls by turning them into JSON with the shared moshi instance. That text is
 * wrapped with its key in SettingUrlsForPreference and saved through EncryptionUtils. Reading
 * reverses the path: the wrapper is fetched by key and its JSON text is parsed back into
 * SettingUrls.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation

import javax.inject.Inject
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.SettingUrlsDataStore
import jp.pellazo.jp_bank.Yuchorecoapp.data.utils.moshi
import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.SettingUrls
import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.SettingUrlsForPreference

/**
 * SettingUrlsDataStore関連の機能を提供するマネージャクラス。
 *
 * マネージャクラスを経由して、データ保管に関わる全ての処理を行う。
 *
 * @property encryptionUtils データの暗号化と復号をするためのユーティリティ
 *
 */
class SettingUrlsDataStoreManager @Inject constructor(
    private val encryptionUtils: EncryptionUtils
): SettingUrlsDataStore{

    /**
     * setting_urlsデータの読み取りを行う。
     *
     * @param key setting_urlsデータのレコードを検索するキー
     *
     * @return [SettingUrls] JSONデータ状態で復号して戻す。レコードが存在しない場合、null。
     *
     * @see [SettingUrls] データモデル
     */
    override suspend fun readSettingUrlsDataStore(key: String): SettingUrls? {
        // 対象キーのデータと取得
        val settingUrlsForPreference = encryptionUtils.readSettingUrlsDataStore(key)
        // Null is returned in three cases: no record exists for the key, the record's JSON field
        // is null, or fromJson parses the text to null, as it does for the literal null.
        settingUrlsForPreference?.let {
            // JSONは復号してデータモデルに変換して戻す
            return it.settingUrlsJsonData?.let { settingUrlJsonData ->
                moshi.adapter(SettingUrls::class.java).fromJson(
                    settingUrlJsonData
                )
            }
        }
        return null
    }

    /**
     * setting_urlsデータの書き込みを行う。
     *
     * @param key setting_urlsデータのレコードを検索するキー。
     * @param settingUrls setting_urlsデータモデル
     *
     * @see [SettingUrlsForPreference] データモデル
     */
    override suspend fun writeSettingUrlsDataStore(key: String, settingUrls: SettingUrls) {
        // The stored form is a single JSON string, so it must stay readable by the same adapter
        // that readSettingUrlsDataStore uses.
        val json = moshi.adapter(SettingUrls::class.java).toJson(settingUrls)
        // The key travels inside the wrapper model, since EncryptionUtils receives no separate key
        // argument.
        val settingUrlsForPreference = SettingUrlsForPreference(key, json)
        encryptionUtils.writeSettingUrlsDataStore(settingUrlsForPreference)
    }
}
