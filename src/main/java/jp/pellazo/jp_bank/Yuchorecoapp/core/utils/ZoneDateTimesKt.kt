/*
 * Date helpers that compare ZonedDateTime values by calendar day, truncate to midnight, and set a
 * day clamped to the current month's or year's length.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.core.utils

import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.ChronoField
import kotlin.math.min

/**
 * Compares the fields in each value's own zone, without converting either one to the other's zone.
 */
infix fun ZonedDateTime.isEqualDay(other: ZonedDateTime) =
    year == other.year && monthValue == other.monthValue && dayOfMonth == other.dayOfMonth

fun ZonedDateTime.isAfterDay(other: ZonedDateTime) =
    toEarliestToday() > other.toEarliestToday()

/**
 * now() already uses the system default zone, and withZoneSameInstant keeps the same instant.
 */
fun zonedDataTimeNow(): ZonedDateTime = ZonedDateTime.now().withZoneSameInstant(ZoneId.systemDefault())

fun ZonedDateTime.toEarliestToday(): ZonedDateTime = withHour(0).withMinute(0).withSecond(0).withNano(0)

/**
 * The maximum is this month's length, so 31 on a February 2023 date becomes 28. Values below 1 are
 * not clamped and make withDayOfMonth throw.
 */
fun ZonedDateTime.withDayOfMonthOrMax(dayOfMonth: Int): ZonedDateTime =
    withDayOfMonth(min(range(ChronoField.DAY_OF_MONTH).maximum.toInt(), dayOfMonth))

/**
 * The maximum is 365 or 366, depending on the year.
 */
fun ZonedDateTime.withDayOfYearOrMax(dayOfMonth: Int): ZonedDateTime =
    withDayOfYear(min(range(ChronoField.DAY_OF_YEAR).maximum.toInt(), dayOfMonth))
