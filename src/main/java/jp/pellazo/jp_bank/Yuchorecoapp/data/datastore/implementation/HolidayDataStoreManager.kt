/*
 * Backs HolidayDataStore with the EncryptionUtils singleton, which keeps each record under
 * "holiday.<key>".
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.implementation

import javax.inject.Inject
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.HolidayDataStore
import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.HolidayForPreference

/**
 * Thin adapter: every call goes to EncryptionUtils, which owns storage and encryption.
 */
class HolidayDataStoreManager @Inject constructor(
    private val encryptionUtils: EncryptionUtils
) : HolidayDataStore {
    /**
     * Runs on the caller's dispatcher and returns null when nothing is stored.
     */
    override suspend fun readHolidayDataStore(key: String) = encryptionUtils.readHolidayDataStore(key)
    /**
     * Returns once the edit is applied in memory; the disk write follows later.
     */
    override suspend fun writeHolidayDataStore(holidayForPreference: HolidayForPreference) = encryptionUtils.writeHolidayDataStore(holidayForPreference)
}
