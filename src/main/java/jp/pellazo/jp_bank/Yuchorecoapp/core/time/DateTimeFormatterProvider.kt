/*
 * Defines the date-formatting contract for Compose UI and exposes it through a static composition
 * local that has no default and throws when read without a provider. Context.dateTimeFormatter
 * builds a provider for the context's locale, and its result can be supplied to
 * LocalDateTimeFormatter.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.core.time

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import java.time.LocalDate
import java.util.Locale
import jp.pellazo.jp_bank.Yuchorecoapp.core.time.implementation.DateTimeFormatterFactory

interface DateTimeFormatterProvider {
    fun monthDay(date: LocalDate): String
    fun yearMonth(date: LocalDate): String
    fun yearMonthDay(date: LocalDate): String
}

val LocalDateTimeFormatter: ProvidableCompositionLocal<DateTimeFormatterProvider> =
    staticCompositionLocalOf<DateTimeFormatterProvider> { error("DateTimeFormatter not provided") }

/**
 * Gets the [DateTimeFormatterProvider] for the primary locale of this context's configuration.
 */
@Composable
fun Context.dateTimeFormatter(): DateTimeFormatterProvider {
    // Only the first configured locale decides the formatting.
    val locale: Locale = this.resources.configuration.locales[0]
    // remember is keyed on the language code alone, so the provider is rebuilt when the language
    // changes but not when only the country changes.
    return remember(key1 = locale.language) { DateTimeFormatterFactory()(locale) }
}
