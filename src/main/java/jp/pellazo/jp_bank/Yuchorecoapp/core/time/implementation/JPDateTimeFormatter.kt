/*
 * Japanese-style provider that writes zero-padded numbers followed by 年, 月 and 日 unit characters,
 * for example month 3, day 5 gives 03月05日 from monthDay.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.core.time.implementation

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import jp.pellazo.jp_bank.Yuchorecoapp.core.time.DateTimeFormatterProvider

/**
 * Each call builds a new DateTimeFormatter from its pattern, and yearMonthDay joins all three
 * parts with their unit characters.
 */
internal class JPDateTimeFormatter : DateTimeFormatterProvider {
    override fun monthDay(date: LocalDate): String {
        return date.format(DateTimeFormatter.ofPattern("MM月dd日"))
    }

    override fun yearMonth(date: LocalDate): String {
        return date.format(DateTimeFormatter.ofPattern("yyyy年MM月"))
    }

    override fun yearMonthDay(date: LocalDate): String {
        return date.format(DateTimeFormatter.ofPattern("yyyy年MM月dd日"))
    }
}
