/*
 * Function object that maps a Locale to a formatter provider: Japanese language codes get
 * JPDateTimeFormatter, and every other locale falls back to USDateTimeFormatter.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.core.time.implementation

import java.util.Locale
import jp.pellazo.jp_bank.Yuchorecoapp.core.time.DateTimeFormatterProvider

/**
 * The provided [DateTimeFormatterProvider] impl based on [Locale].
 */
internal class DateTimeFormatterFactory : (Locale) -> DateTimeFormatterProvider {
    override fun invoke(locale: Locale): DateTimeFormatterProvider {
        // Only the language part is compared, so a ja locale from any country gets Japanese
        // patterns.
        return if (japanLanguageCodes.contains(locale.language)) {
            JPDateTimeFormatter()
        } else {
            USDateTimeFormatter()
        }
    }
}
