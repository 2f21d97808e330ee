/*
 * Use case that fetches holidays from remote config and caches them under one fixed key. An empty
 * remote result is answered with the cached copy instead.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.user

import javax.inject.Inject

import jp.pellazo.jp_bank.Yuchorecoapp.data.HolidayRepository
import jp.pellazo.jp_bank.Yuchorecoapp.data.RemoteConfigRepository
import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.HolidayList

class GetHolidayList @Inject constructor(
    private val repository: RemoteConfigRepository,
    private val holidayRepository: HolidayRepository
) : suspend () -> HolidayList {

    companion object {
        /**
         * The write and the read both use this key, so they touch the same stored entry.
         */
        const val HOLIDAY = "holiday"
    }

    override suspend operator fun invoke(): HolidayList {
        val list = repository.getHolidayList()
        // Store a non-empty remote list; otherwise fall back to the stored copy
        return if (list.dates.isNotEmpty()) {
            holidayRepository.writeHoliday(HOLIDAY, list)
            list
        } else {
            // Only the dates list decides the case, so a result with empty dates falls back to
            // storage even if its other fields are filled.
            holidayRepository.readHoliday(HOLIDAY)
        }
    }
}
