/*
 * Sets up an MPAndroidChart donut chart with percent values, a white hole and no rotation, tap
 * highlight, legend or description. setData builds one data set from the given entries, converts
 * Compose colors to ARGB ints for the slices in order, and hides the value labels.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.tlvChart.chart

import android.content.Context
import android.graphics.Color as AndroidColor
import androidx.compose.ui.graphics.Color
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry

class TlvPieChart(context: Context) : PieChart(context) {

    init {
        setUsePercentValues(true)
        description.isEnabled = false
        setExtraOffsets(5f, 10f, 5f, 5f)
        dragDecelerationFrictionCoef = 0.95f
        setBackgroundColor(AndroidColor.TRANSPARENT)
        isDrawHoleEnabled = true
        setHoleColor(AndroidColor.WHITE)
        setTransparentCircleColor(AndroidColor.WHITE)
        setTransparentCircleAlpha(255)
        // The transparent circle has the same radius as the hole and is fully opaque white, so no
        // translucent ring shows around the hole.
        holeRadius = 70f
        transparentCircleRadius = 70f
        setDrawCenterText(true)
        // Turns the start point from the library's 3 o'clock default to 12 o'clock.
        rotationAngle = -90f
        isRotationEnabled = false
        isHighlightPerTapEnabled = false
        legend.isEnabled = false

    }

    fun setData(
        entries: List<PieEntry>,
        color: List<Color>
    ) {
        val dataSet = PieDataSet(entries, "")
        dataSet.sliceSpace = 1f
        dataSet.selectionShift = 5f

        // ComposeのColorをARGBの色値に変換して設定
        dataSet.colors = color.map {
            AndroidColor.argb(
                (it.alpha * 255).toInt(),
                (it.red * 255).toInt(),
                (it.green * 255).toInt(),
                (it.blue * 255).toInt()
            )
        }

        val pieData = PieData(dataSet)
        pieData.setValueTextColor(AndroidColor.WHITE)
        pieData.setValueTextSize(10f)
        dataSet.valueLinePart1Length = 0.5f
        dataSet.valueLinePart2Length = 0.5f
        dataSet.setDrawValues(false)
        data = pieData
    }

}
