/*
 * Fallback provider that writes hyphen-separated, zero-padded numbers with the month first, so
 * month 3, day 5 gives 03-05.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.core.time.implementation

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import jp.pellazo.jp_bank.Yuchorecoapp.core.time.DateTimeFormatterProvider

/**
 * yearMonth puts the year last as MM-yyyy, and each call builds a new DateTimeFormatter from its
 * pattern.
 */
internal class USDateTimeFormatter : DateTimeFormatterProvider {
    override fun monthDay(date: LocalDate): String {
        return date.format(DateTimeFormatter.ofPattern("MM-dd"))
    }

    override fun yearMonth(date: LocalDate): String {
        return date.format(DateTimeFormatter.ofPattern("MM-yyyy"))
    }

    override fun yearMonthDay(date: LocalDate): String {
        return date.format(DateTimeFormatter.ofPattern("MM-dd-yyyy"))
    }
}
