/*
 * Implements AppReviewDataStore by forwarding both the read and the write call unchanged to the
 * injected EncryptionUtils, with no logic of its own.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation

import javax.inject.Inject
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.AppReviewDataStore
import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.AppReviewForPreference

class AppReviewDataStoreManager @Inject constructor(
    private val encryptionUtils: EncryptionUtils
): AppReviewDataStore {
    /**
     * The return type is inferred from the delegated call.
     */
    override suspend fun readAppReviewDataStore(key: String) = encryptionUtils.readAppReviewDataStore(key)
    override suspend fun writeAppReviewDataStore(appReviewForPreference: AppReviewForPreference) = encryptionUtils.writeAppReviewDataStore(appReviewForPreference)
}
