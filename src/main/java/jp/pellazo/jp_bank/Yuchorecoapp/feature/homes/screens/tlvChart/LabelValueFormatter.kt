package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.tlvChart

import com.github.mikephil.charting.formatter.ValueFormatter

import kotlin.math.max

/**
 * Maps a chart value to the label at that index.
 */
class LabelValueFormatter(private val labels: List<String>): ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        // Negative values clamp to index 0, and fractions truncate, so 2.7 shows labels[2].
        val index = max(0, value.toInt())
        // Out-of-range indices give an empty label instead of throwing.
        return if (index < labels.size) labels[index] else ""
    }
}
