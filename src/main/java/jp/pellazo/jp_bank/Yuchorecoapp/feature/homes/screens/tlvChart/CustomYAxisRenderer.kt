/*
 * Replaces the chart library's y-axis label drawing so each label shows only its magnitude, in red
 * when negative and in black otherwise. Labels are read back from the axis formatter's text as
 * floats, so every formatted label must parse as a number.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.tlvChart

import android.graphics.Canvas
import android.graphics.Color

import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.renderer.YAxisRenderer
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler

import kotlin.math.abs

/**
 * Draws y-axis labels as absolute values, with negative values in red.
 */
class CustomYAxisRenderer (
    viewPortHandler: ViewPortHandler?,
    yAxis: YAxis?,
    trans: Transformer?
) : YAxisRenderer(viewPortHandler, yAxis, trans) {

    override fun drawYLabels(canvas: Canvas, fixedPosition: Float, positions: FloatArray, offset: Float) {
        val from = if (mYAxis.isDrawBottomYLabelEntryEnabled) 0 else 1
        // positions holds x,y pairs, so there are size/2 labels; from skips the bottom label when
        // it is disabled.
        val to = positions.size / 2

        val labels = (from until to).map { mYAxis.getFormattedLabel(it).toFloat() }
        // A single fractional label switches every label to float text, so -2 then prints as 2.0.
        val drawDecimalPoint = labels.any { it % 1 != 0f }
        labels.forEachIndexed { i, v ->
            val text = when {
                drawDecimalPoint -> abs(v).toString()
                else -> abs(v.toInt()).toString()
            }
            mAxisLabelPaint.color =
                if (v < 0) Color.RED
                else Color.BLACK

            canvas.drawText(text, fixedPosition, positions[(i + from) * 2 + 1] + offset, mAxisLabelPaint)
        }
    }

}
