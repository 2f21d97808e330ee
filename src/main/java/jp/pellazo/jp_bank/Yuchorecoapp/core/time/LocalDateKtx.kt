/*
 * Composable LocalDate extensions that format through the provider LocalDateTimeFormatter
 * currently supplies; each one throws if no provider was set higher in the composition.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.core.time

import androidx.compose.runtime.Composable
import java.time.LocalDate

@Composable
fun LocalDate.formatMonthDay(): String {
    return LocalDateTimeFormatter.current.monthDay(this)
}

@Composable
fun LocalDate.formatYearMonth(): String {
    return LocalDateTimeFormatter.current.yearMonth(this)
}

@Composable
fun LocalDate.formatYearMonthDay(): String {
    return LocalDateTimeFormatter.current.yearMonthDay(this)
}
