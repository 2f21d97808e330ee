/*
 * Reads and writes a HolidayList under a string key, and a read never returns null.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data

import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.HolidayList

interface HolidayRepository {

    suspend fun readHoliday(key: String): HolidayList

    suspend fun writeHoliday(key: String, holidayList: HolidayList)

}
