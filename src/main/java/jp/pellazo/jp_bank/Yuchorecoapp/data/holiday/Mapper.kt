package jp.pellazo.jp_bank.Yuchorecoapp.data.holiday

import jp.pellazo.jp_bank.Yuchorecoapp.data.utils.moshi
import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.HolidayForPreference
import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.HolidayList

/**
 * Mapper
 */

/*
   HolidayForPreference -> HolidayList
 */
fun HolidayForPreference.toHolidayList(): HolidayList? =
    (moshi.adapter(HolidayList::class.java).fromJson(this.holidayJsonData))
