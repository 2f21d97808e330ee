/*
 * Converts Unix seconds to a UTC ZonedDateTime and returns null instead of throwing when the value
 * is outside the supported instant range.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.core.time

import java.time.Instant
import java.time.ZoneOffset
import java.time.ZonedDateTime

object ZonedDateTimeUtils {
    fun zonedDateTimeFromEpochSecond(unixSeconds: Long): ZonedDateTime? = runCatching {
        ZonedDateTime.ofInstant(Instant.ofEpochSecond(unixSeconds), ZoneOffset.UTC)
    }.getOrNull()

}
