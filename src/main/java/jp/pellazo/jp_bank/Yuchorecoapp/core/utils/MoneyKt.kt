/*
 * Formats Double amounts as currency text in US number style; the extension and the plain function
 * share one formatting path.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.core.utils

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Currency
import java.util.Locale
import kotlin.math.absoluteValue

private const val BASE_CURRENCY = "JPY"

/**
 * Formats an amount with its currency sign and thousands separators: -1234.0 gives "-¥1,234".
 * A null currency is the base currency (yen). A negative amount keeps its minus sign; withMinus
 * and isAddPrefix show a minus before the absolute amount whatever its sign (so 0 with withMinus
 * gives "-¥0"). Amounts show the currency's usual decimals (none for yen); showDecimals adds up
 * to two decimal places when the amount has a fraction.
 */
fun Double.toStringMoney(
    currency: String? = null,
    withMinus: Boolean = false,
    isAddPrefix: Boolean = false,
    showDecimals: Boolean = false,
): String {
    val code = currency ?: BASE_CURRENCY
    // An unknown code makes getInstance throw, which becomes null here, so the code itself is used
    // as the symbol and no decimals are shown.
    val javaCurrency = runCatching { Currency.getInstance(code) }.getOrNull()
    val symbol = when {
        code == BASE_CURRENCY -> "¥"
        javaCurrency != null -> javaCurrency.getSymbol(Locale.US)
        else -> code
    }
    // Pseudo-currencies report -1 digits, which is raised to 0 here. USD gives 2 digits, so 3.5
    // prints as "$3.50" and showDecimals changes nothing.
    val fractionDigits = javaCurrency?.defaultFractionDigits?.coerceAtLeast(0) ?: 0
    val pattern = buildString {
        append("#,##0")
        if (fractionDigits > 0) append(".").append("0".repeat(fractionDigits))
        else if (showDecimals) append(".##")
    }
    val format = DecimalFormat(pattern, DecimalFormatSymbols(Locale.US)).apply {
        // With yen, HALF_UP makes 2.5 print as "¥3", where DecimalFormat's default HALF_EVEN would
        // give "¥2".
        roundingMode = RoundingMode.HALF_UP
    }
    val sign = if (withMinus || isAddPrefix || this < 0) "-" else ""
    return "$sign$symbol${format.format(absoluteValue)}"
}

/**
 * Needed because the extension compiles to a static method with this same JVM signature.
 */
@JvmName("formatMoney")
fun toStringMoney(
    value: Double,
    currency: String? = null,
    withMinus: Boolean = false,
    isAddPrefix: Boolean = false,
    showDecimals: Boolean = false,
): String = value.toStringMoney(currency, withMinus, isAddPrefix, showDecimals)
