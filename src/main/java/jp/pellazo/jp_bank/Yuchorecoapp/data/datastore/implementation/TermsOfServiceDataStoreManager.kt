/*
 * Passes reads and writes of terms-of-service records straight to EncryptionUtils without
 * conversion. Callers therefore handle TermsOfServiceForPreference directly, rather than the JSON
 * text used by the setting-URL managers.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation

import javax.inject.Inject
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.TermsOfServiceDataStore
import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.TermsOfServiceForPreference

/**
 * TermsOfServiceDataStore関連の機能を提供するマネージャクラス。
 *
 * マネージャクラスを経由して、データ保管に関わる全ての処理を行う。
 *
 * @property encryptionUtils データの暗号化と復号をするためのユーティリティ
 */
class TermsOfServiceDataStoreManager @Inject constructor(
    private val encryptionUtils: EncryptionUtils
) : TermsOfServiceDataStore {

    /**
     * データの読み取りを行う。
     *
     * @param key データストアのレコードを検索するキー。
     */
    override suspend fun readTermsOfServiceDataStore(key: String): TermsOfServiceForPreference? {
        // Null from EncryptionUtils, returned unchanged, means no record matches the key.
        return encryptionUtils.readTermsOfServiceDataStore(key)
    }

    /**
     * データの書込みを行う。
     */
    override suspend fun writeTermsOfServiceDataStore(termsOfServiceForPreference: TermsOfServiceForPreference) {
        // No separate key is passed, so the write depends only on the given model.
        encryptionUtils.writeTermsOfServiceDataStore(termsOfServiceForPreference)
    }

}
