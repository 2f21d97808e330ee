/*
 * Contract for suspending reads and writes of holiday preferences, where a read by key may return
 * null.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.datastore

import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.HolidayForPreference

interface HolidayDataStore {
    suspend fun readHolidayDataStore(key: String): HolidayForPreference?
    suspend fun writeHolidayDataStore(holidayForPreference: HolidayForPreference)
}
