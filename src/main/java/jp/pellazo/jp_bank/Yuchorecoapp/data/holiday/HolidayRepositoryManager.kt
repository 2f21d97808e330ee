/*
 * Keeps a HolidayList per key in HolidayDataStore as a JSON string. Writing serializes it with the
 * shared moshi into HolidayForPreference, and reading decodes it back through toHolidayList.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.holiday

import javax.inject.Inject

import jp.pellazo.jp_bank.Yuchorecoapp.data.HolidayRepository
import jp.pellazo.jp_bank.Yuchorecoapp.data.datastore.HolidayDataStore
import jp.pellazo.jp_bank.Yuchorecoapp.data.utils.moshi
import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.HolidayForPreference
import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.HolidayList

/**
 * HolidayRepository
 */
internal class HolidayRepositoryManager @Inject constructor(
    private val holidayDataStore: HolidayDataStore
) : HolidayRepository {

    override suspend fun readHoliday(key: String): HolidayList {
        // A missing record, or JSON that decodes to null, yields a HolidayList with an empty map
        // instead of null.
        return holidayDataStore.readHolidayDataStore(key)?.toHolidayList() ?: HolidayList(emptyMap())
    }

    override suspend fun writeHoliday(key: String, holidayList: HolidayList) {
        holidayDataStore.writeHolidayDataStore(
            HolidayForPreference(key, moshi.adapter(HolidayList::class.java).toJson(holidayList))
        )
    }
}
