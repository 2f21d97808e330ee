/*
 * Formats chart axis values as whole numbers with no grouping separators.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.tlvChart

import com.github.mikephil.charting.formatter.DefaultAxisValueFormatter

import java.text.DecimalFormat

class YValueFormatter(private val digits: Int = 0) : DefaultAxisValueFormatter(digits) {
    override fun getFormattedValue(value: Float): String {
        // For example, 1234.6 becomes "1235" and 0.2 becomes "0".
        val df = DecimalFormat("########0")
        return df.format(value)
    }
}
