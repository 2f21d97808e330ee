package jp.pellazo.jp_bank.Yuchorecoapp.domain.util

import java.time.DayOfWeek
import java.time.ZonedDateTime

import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.toEarliestToday
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.withDayOfMonthOrMax
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.withDayOfYearOrMax
import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.HolidayList
import jp.pellazo.jp_bank.Yuchorecoapp.model.session.HowToChangeStartDate

import timber.log.Timber

/** 最新日と最古日からAggregationPeriodを作成する */
fun createAggregationPeriods(
    latestDate: ZonedDateTime,
    oldestDate: ZonedDateTime,
    howToChange: HowToChangeStartDate,
    startDay: Int,
    holidayList: HolidayList,
): List<AggregationPeriod> {
    // startDayから、表示の開始日リストを作る。
    var current = latestDate
        .toEarliestToday()
        .plusMonths(1)
        .withDayOfMonthOrMax(startDay)
    val endDate = oldestDate
        .toEarliestToday()
        .minusMonths(1)
        .withDayOfMonthOrMax(startDay)
    Timber.d("current: $current, endDate: $endDate")
    val aggregationStartDates = mutableListOf<ZonedDateTime>()
    // Collects start dates newest first, from one month past latestDate down to one month before
    // oldestDate, so both ends get a bounding start.
    while (current >= endDate) {
        aggregationStartDates.add(current)
        // Re-applying startDay after each step keeps the day fixed even when an earlier month
        // clamped it to a shorter month end.
        current = current.minusMonths(1).withDayOfMonthOrMax(startDay)
    }
    Timber.d("aggregationStartDates: $aggregationStartDates")
    val shiftedAggregationStartDates =
        aggregationStartDates.map {
            // Shifting happens after the list is built so the monthly stepping always works from
            // the unshifted startDay.
            it.shiftDateToAvoidHoliday(
                howToChangeStartDate = howToChange,
                holidays = holidayList
            )
        }
    // Each period runs from its shifted start to one nanosecond before the next newer shifted
    // start, so adjacent periods never overlap or leave gaps.
    return aggregationStartDates.mapIndexedNotNull { index: Int, zonedDateTime: ZonedDateTime ->
        if (index == 0) {
            // これは最終の開始日より後の期間に相当するので、除外する
            return@mapIndexedNotNull null
        } else {
            val period =
                shiftedAggregationStartDates[index]..shiftedAggregationStartDates[index - 1].minusNanos(
                    1
                )
            // Keeps only periods that overlap the data range between oldestDate and latestDate.
            if (oldestDate > period.endInclusive ||
                period.start > latestDate
            ) {
                // 対象データのうち、最も古い、または新しい日付が、period の範囲内でない場合はスキップ
                return@mapIndexedNotNull null
            } else {
                AggregationPeriod(
                    // 15日以下の場合、その集計の月は当月，そうでない場合は翌月
                    repYear =
                        if (zonedDateTime.dayOfMonth <= 15) {
                            zonedDateTime.year
                        } else {
                            zonedDateTime.plusMonths(1).year
                        },
                    repMonth =
                        if (zonedDateTime.dayOfMonth <= 15) {
                            zonedDateTime.monthValue
                        } else {
                            zonedDateTime.plusMonths(1).monthValue
                        },
                    period = period
                )
            }
        }
    }
}

/**
 * Yearly variant: startDay is a day of the year, and each period spans one year between shifted
 * start dates.
 */
fun createAggregationPeriodsByYear(
    latestDate: ZonedDateTime,
    oldestDate: ZonedDateTime,
    howToChange: HowToChangeStartDate,
    startDay: Int,
    holidayList: HolidayList,
): List<AggregationPeriod> {
    // startDayから、表示の開始日リストを作る。
    var current = latestDate
        .toEarliestToday()
        .plusMonths(1)
        .plusYears(1)
        .withDayOfYearOrMax(startDay)
    val endDate = oldestDate
        .toEarliestToday()
        .minusYears(1)
        .withDayOfYearOrMax(startDay)
    val aggregationStartDates = mutableListOf<ZonedDateTime>()
    while (current >= endDate) {
        aggregationStartDates.add(current)
        current = current.minusYears(1).withDayOfYearOrMax(startDay)
    }
    val shiftedAggregationStartDates =
        aggregationStartDates.map {
            it.shiftDateToAvoidHoliday(
                howToChangeStartDate = howToChange,
                holidays = holidayList
            )
        }
    return aggregationStartDates.mapIndexedNotNull { index: Int, zonedDateTime: ZonedDateTime ->
        if (index == 0) {
            // これは最終の開始日より後の期間に相当するので、除外する
            null
        } else {
            val period =
                shiftedAggregationStartDates[index]..shiftedAggregationStartDates[index - 1].minusNanos(
                    1
                )
            if (oldestDate > period.endInclusive ||
                period.start > latestDate
            ) {
                // 対象データのうち、最も古い、または新しい日付が、period の範囲内でない場合はスキップ
                null
            } else {
                AggregationPeriod(
                    // 15日以下の場合、その集計の月は当月，そうでない場合は翌月
                    repYear =
                        if (zonedDateTime.dayOfMonth <= 15) {
                            zonedDateTime.year
                        } else {
                            zonedDateTime.plusMonths(1).year
                        },
                    repMonth =
                        if (zonedDateTime.dayOfMonth <= 15) {
                            zonedDateTime.monthValue
                        } else {
                            zonedDateTime.plusMonths(1).monthValue
                        },
                    period = period
                )
            }
        }
    }
}

/** 日付を移動して休日を避ける */
private fun ZonedDateTime.shiftDateToAvoidHoliday(
    howToChangeStartDate: HowToChangeStartDate,
    holidays: HolidayList
): ZonedDateTime {
    // A date that is not a holiday or weekend is returned unchanged, which ends the recursion.
    if (!isHoliday(holidays)) {
        return this
    }
    return when (howToChangeStartDate) {
        // Recurses one day at a time, so a Saturday start moves back to Friday, or to Thursday if
        // Friday is a listed holiday.
        HowToChangeStartDate.SHIFT_BEFORE -> this.minusDays(1).shiftDateToAvoidHoliday(
            howToChangeStartDate,
            holidays
        )

        HowToChangeStartDate.SHIFT_AFTER -> this.plusDays(1).shiftDateToAvoidHoliday(
            howToChangeStartDate,
            holidays
        )

        // NO_CHANGE keeps the date even when it falls on a holiday or weekend.
        HowToChangeStartDate.NO_CHANGE -> this
    }
}

/** 祝日または土日かどうか */
private fun ZonedDateTime.isHoliday(holidays: HolidayList): Boolean {
    // A year with no entry in the list counts only Saturdays and Sundays as holidays.
    return holidays.dates[this.year]?.firstOrNull {
        it.month == this.monthValue && it.day == this.dayOfMonth
    } != null || this.dayOfWeek == DayOfWeek.SATURDAY || this.dayOfWeek == DayOfWeek.SUNDAY
}
