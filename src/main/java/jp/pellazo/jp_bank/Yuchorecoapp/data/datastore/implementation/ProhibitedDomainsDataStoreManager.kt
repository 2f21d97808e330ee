/*
 * Delegates reading and writing of prohibited-domain records to EncryptionUtils, its only
 * dependency. The class adds no logic of its own. Encryption, key handling and the missing-record
 * result all come from EncryptionUtils, so a behaviour change belongs there rather than here.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation

import javax.inject.Inject
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.ProhibitedDomainsDataStore
import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.ProhibitedDomainForPreference

/**
 * ProhibitedDomainsDataStore関連の機能を提供するマネージャクラス。
 *
 * マネージャクラスを経由して、データ保管に関わる全ての処理を行う。
 *
 * @property encryptionUtils データの暗号化と復号をするためのユーティリティ
 *
 */
class ProhibitedDomainsDataStoreManager @Inject constructor(
    private val encryptionUtils: EncryptionUtils
) : ProhibitedDomainsDataStore {

    /**
     * データの読み取りを行う。
     *
     * @param key データストアのレコードを検索するキー。
     *
     * @return [ProhibitedDomainForPreference] データモデルで復号して戻す。レコードが存在しない場合、null。
     *
     */
    override suspend fun readProhibitedDomains(key: String): ProhibitedDomainForPreference? {
        // Returns the EncryptionUtils result unchanged, including null when no record matches the
        // key.
        return encryptionUtils.readProhibitedDomains(key)
    }

    /**
     * データの書込みを行う。
     *
     * @param prohibitedDomainForPreference 禁止ドメイン情報データモデル。
     *
     * @see [ProhibitedDomainForPreference] データモデル
     */
    override suspend fun writeProhibitedDomains(prohibitedDomainForPreference: ProhibitedDomainForPreference) {
        // No key parameter is taken, so which record is written depends only on EncryptionUtils
        // and the model passed in.
        encryptionUtils.writeProhibitedDomains(prohibitedDomainForPreference)
    }

}
