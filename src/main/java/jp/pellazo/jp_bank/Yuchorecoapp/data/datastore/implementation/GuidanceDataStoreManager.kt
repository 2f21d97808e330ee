/*
 * Backs GuidanceDataStore with the EncryptionUtils singleton, which keeps each record under
 * "guidance.<key>".
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation

import javax.inject.Inject
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.GuidanceDataStore
import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.GuidanceForPreference

/**
 * Thin adapter: every call goes to EncryptionUtils, which owns storage and encryption.
 */
class GuidanceDataStoreManager @Inject constructor(
    private val encryptionUtils: EncryptionUtils
) : GuidanceDataStore {
    /**
     * Runs on the caller's dispatcher and returns null when nothing is stored.
     */
    override suspend fun readGuidanceDataStore(key: String) = encryptionUtils.readGuidanceDataStore(key)
    /**
     * Returns once the edit is applied in memory; the disk write follows later.
     */
    override suspend fun writeGuidanceDataStore(guidanceForPreference: GuidanceForPreference) = encryptionUtils.writeGuidanceDataStore(guidanceForPreference)
}
