/*
 * Computes whole-day gaps between two yyyy-MM-dd strings and renders today's date in that same
 * pattern, so nowDateToString output can be passed as the now argument.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.core.time

import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.concurrent.TimeUnit

fun calculateTimeDifference(start: String, now: String): Long {
    val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    val startDate = formatter.parse(start)?.time
    val nowDate = formatter.parse(now)?.time
    // If either parse yields null, the function returns 0 instead of a day count.
    if (startDate != null && nowDate != null) {
        val milliSecondsDiff = nowDate - startDate
        // toDays truncates toward zero, so now one day after start gives 1 and now before start
        // gives a negative count.
        return TimeUnit.MILLISECONDS.toDays(milliSecondsDiff)
    }
    return 0
}

fun nowDateToString(): String {
    val dateFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd")
    val now = LocalDate.now().format(dateFormat)
    return now
}
