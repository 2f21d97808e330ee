/*
 * Holds the FinancialSummary entries for a date range, together with a balance and a
 * representative month and year, and derives views of them. The range's date parts feed a string
 * key and two period labels in Japanese. Grouping by month and by year runs lazily on first
 * access; each map has its newest group first, and each list is newest first. Income and outcome
 * split the amounts by sign, while totalAmount is computed when the object is built.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata

import java.time.LocalDateTime
import java.time.ZonedDateTime
import java.util.Locale
import java.util.SortedMap
import kotlin.math.max
import kotlin.math.min
import kotlin.ranges.ClosedRange

data class FinancialSummaryList(
    val period: ClosedRange<ZonedDateTime>,
    val balance: Double,
    val allSummaries: List<FinancialSummary>,
    val repYearMonth: YearMonth,
    val repYear: Year
) {
    val startYear: Int = period.start.year
    val startMonth: Int = period.start.monthValue
    val startDay: Int = period.start.dayOfMonth
    val endYear: Int = period.endInclusive.year
    val endMonth: Int = period.endInclusive.monthValue
    val endDay: Int = period.endInclusive.dayOfMonth
    /**
     * Parts are not zero-padded, so a range from the 5th of April to the 30th becomes
     * "Y-4-5_Y-4-30".
     */
    val key = "$startYear-$startMonth-$startDay" + "_" + "$endYear-$endMonth-$endDay"

    data class YearMonth(val year: Int, val month: Int) : Comparable<YearMonth> {
        override fun compareTo(other: YearMonth): Int {
            // year * 100 + month follows calendar order while month stays below 100; year 5, month
            // 12 gives 512, which is below 601 for year 6, month 1.
            val currents = year * 100 + month
            val nexts = other.year * 100 + other.month
            if (currents > nexts) {
                return 1
            }
            if (currents < nexts) {
                return -1
            }
            return 0
        }
    }

    data class Year(val year: Int) : Comparable<Year> {
        override fun compareTo(other: Year): Int {
            if (year > other.year) {
                return 1
            }
            if (year < other.year) {
                return -1
            }
            return 0
        }
    }

    /**
     * Keys come from each entry's date; the reverse comparator puts the latest month first.
     */
    val summariesByMonth: SortedMap<YearMonth, List<FinancialSummary>> by lazy {
        allSummaries
            .groupBy { YearMonth(it.date.year, it.date.monthValue) }
            .mapValues { entry ->
                entry.value.sortedWith { l, r ->
                    val deff = r.date compareTo l.date
                    // Entries with the same timestamp are ordered by ascending transactionId, so
                    // ties get a fixed order.
                    if (deff == 0) {
                        l.transactionId compareTo r.transactionId
                    } else {
                        deff
                    }
                }
            }.toSortedMap(Comparator.reverseOrder())
    }

    /**
     * Uses the same within-group order as summariesByMonth, keyed by calendar year instead.
     */
    val summariesByYear: SortedMap<Year, List<FinancialSummary>> by lazy {
        allSummaries
            .groupBy { Year(it.date.year) }
            .mapValues { entry ->
                entry.value.sortedWith { l, r ->
                    val deff = r.date compareTo l.date
                    if (deff == 0) {
                        l.transactionId compareTo r.transactionId
                    } else {
                        deff
                    }
                }
            }.toSortedMap(Comparator.reverseOrder())
    }

    val income by lazy {
        allSummaries.sumOf {
            // Only positive amounts count, so income is never negative.
            max(it.amount, 0.0)
        }
    }

    val outcome by lazy {
        allSummaries.sumOf {
            // Only negative amounts count, so outcome is zero or negative.
            min(it.amount, 0.0)
        }
    }

    /**
     * Equals income plus outcome.
     */
    val totalAmount = allSummaries.sumOf { it.amount }

    companion object {
        /**
         * Each bound reads the clock separately when the companion loads and is then fixed;
         * YearMonth(0, 0) and Year(0) mark the absence of a representative period.
         */
        val EMPTY: FinancialSummaryList = FinancialSummaryList(
            period = ZonedDateTime.now()..ZonedDateTime.now(),
            balance = 0.0,
            allSummaries = emptyList(),
            repYearMonth = YearMonth(0, 0),
            repYear = jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummaryList.Year(
                0
            )
        )
    }

    /**
     * The end year is left out of this label.
     */
    val period_2: String
        get() = "${startYear}年${startMonth}月${startDay}日" + " - " + "${endMonth}月${endDay}日"

    // The displayed end date is capped at today.
    val periodByYear: String
        get() {
            val currentYear = LocalDateTime.now().year
            val currentMonth = LocalDateTime.now().month.value
            val currentDay = LocalDateTime.now().dayOfMonth
            // Packing the date as a yyyyMMdd integer makes numeric comparison follow calendar
            // order: month 3, day 5 gives ...0305, which is below ...0310.
            val currentDate =
                "$currentYear${String.format(Locale.JAPAN, "%02d", currentMonth)}${
                    String.format(
                        Locale.JAPAN,
                        "%02d",
                        currentDay
                    )
                }".toInt()
            val endDate =
                "$endYear${String.format(Locale.JAPAN, "%02d", endMonth)}${
                    String.format(
                        Locale.JAPAN,
                        "%02d",
                        endDay
                    )
                }".toInt()
            // When the end equals today or lies in the future, today's date is shown; its parts
            // are unpadded, like the start.
            return "${startYear}年${startMonth}月${startDay}日" + " - " + if (currentDate > endDate) "${endYear}年${endMonth}月${endDay}日" else "${currentYear}年${currentMonth}月${currentDay}日"
        }
}
