/*
 * Sets up an MPAndroidChart combined bar chart that shows 12 bars per page, with no zoom, legend
 * or description and a fixed-width right axis. Callers set the axis ranges and x labels, and set
 * bar data before calling setGroupBarGroup, because both grouping steps do nothing without bar
 * data. Every highlight is a pair: data set 0 at x and data set 1 at x + 1. The last tapped pair
 * is kept in currentHighlightIndex so that a tap on empty space redraws it. onHandScroll gets -1
 * for taps and programmatic moves, or the new left edge after a drag.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.tlvChart.chart

import android.content.Context
import android.graphics.Color
import android.view.MotionEvent
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartGestureListener
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.tlvChart.LabelValueFormatter
import timber.log.Timber

class TlvCombinedChart(context: Context) : CombinedChart(context) {

    /**
     * Holds the last tapped x and stack index, starting at (0, 0); each value tap writes it, and
     * onNothingSelected reads it back.
     */
    private var currentHighlightIndex: ChartPage = ChartPage(0, 0)

    private data class ChartPage(val selected: Int, val stackIndex: Int)

    init {
        // 基本的な処理
        setScaleEnabled(false)
        // Starts with nothing highlighted; no selection listener is set yet during construction,
        // so no callback fires.
        highlightValue(null, true)
        setBackgroundColor(Color.WHITE)
        setHighlightFullBarEnabled(false)

        // 右側をBarのスケールにあわせる
        axisRight.apply {
            setDrawLabels(true)
            setDrawGridLines(true)
            setDrawZeroLine(true)
            zeroLineWidth = 1.1f
            setDrawTopYLabelEntry(true)
            setDrawAxisLine(false)
            // Equal minimum and maximum fix the right axis at 40 dp, so the plot area does not
            // shift as label widths change.
            minWidth = 40f
            maxWidth = 40f
        }

        description.isEnabled = false
        setBackgroundColor(Color.WHITE)

        // グラフの線設定
        apply {
            setDrawGridBackground(false)
            setDrawBarShadow(false)
            setNoDataText("")
            description.isEnabled = false
            isClickable = false
        }

        // 凡例の処理
        legend.isEnabled = false
        setScaleEnabled(false)

        // X軸の処理
        xAxis.apply {
            setDrawLabels(true)
            setDrawGridLines(false)
            setDrawAxisLine(false)
            axisMaximum = 0f
            axisMaximum = 12f
        }
    }


    /**
     * xValueの位置へ表示を移動し、手動スクロール時はxValue、それ以外は-1をonHandScrollへ渡す。
     */
    fun moveViewToX(xValue: Float, isHandScroll: Boolean = false, onHandScroll: (Float) -> Unit) {
        Timber.d("moveViewToX xValue:" + xValue)
        super.moveViewToX(xValue)
        // A programmatic move to 24 reports -1, while a hand scroll to 24 reports 24.
        onHandScroll((if (isHandScroll.not()) -1f else xValue))
    }

    /**
     * Y軸の左右のスケール値を設定する処理。
     */
    fun setAxisLeftAndRightValue(
        axisLeftMinimum: Int = 0,
        axisLeftMaximum: Int = 0,
        axisRightMinimum: Int = 0,
        axisRightMaximum: Int = 0
    )
    {
        axisLeft.axisMinimum = axisLeftMinimum.toFloat()
        axisLeft.axisMaximum = axisLeftMaximum.toFloat()
        axisRight.axisMinimum = axisRightMinimum.toFloat()
        axisRight.axisMaximum = axisRightMaximum.toFloat()

        correctAxisRightMaximumForMonthAndCategory()

        // This runs on the rounded value: an input maximum of 1 is below 10, so rounding leaves it
        // at 1, and it then becomes 1.01.
        if (axisRight.axisMaximum.toInt() == 1) {
            axisRight.axisMaximum = 1.01f
        }
    }

    private fun correctAxisRightMaximumForMonthAndCategory() {
        // Rounds down to a multiple of ten and adds a tenth, so 57 becomes 50 and then 55, and 120
        // becomes 132; values below 10 round to 0 and stay unchanged.
        val intValue = (axisRight.axisMaximum.toInt() / 10) * 10
        if (intValue > 0) {
            axisRight.axisMaximum = intValue.toFloat() + (intValue.toFloat() / 10f)
        }
    }

    /**
     * X軸の描画設定
     */
    fun setAxisXLabel(
        labels: List<String>,
        isDrawLabels: Boolean = true,
        isDrawAxisLines: Boolean = false,
        isCenterAxisLabels: Boolean = true,
        isDrawGridLines: Boolean = false,
        barCount: Int = 12
    ) {
        xAxis.run {
            valueFormatter = LabelValueFormatter(labels)
            setDrawLabels(isDrawLabels)
            setDrawAxisLine(isDrawAxisLines)
            setDrawGridLines(isDrawGridLines)
            granularity = 1f
            setCenterAxisLabels(isCenterAxisLabels)
            // Asks for one label more than there are bars, 13 for 12, and granularity 1 keeps the
            // labels on whole x steps.
            labelCount = barCount + 1
            position = XAxis.XAxisPosition.BOTTOM
        }
    }

    /**
     * グループ棒グラフの間隔の設定
     */
    fun setGroupBarGroup(xAxisSpan: Float = 1f, barNumber: Int = 2, groupSpace: Float = 0.2f, barSpace: Float = 0.05f)
    {
        // Width is set before grouping because grouping spaces bars by the current width. With the
        // defaults, (1 − 0.2) / 2 − 0.05 = 0.35, and (0.35 + 0.05) × 2 + 0.2 = 1, so each group
        // fills one x unit.
        setGroupBarWidth(xAxisSpan, barNumber, groupSpace, barSpace)
        setGroupBars(fromX = 0f, groupSpace = groupSpace, barSpace = barSpace)
    }

    fun setGroupBarWidth(xAxisSpan: Float, barNumber: Int, groupSpace: Float, barSpace: Float) {
        barData?.let {
            it.barWidth = ( xAxisSpan - groupSpace) / (barNumber) - (barSpace)
        }
    }

    fun setGroupBars(fromX: Float = 0f, groupSpace: Float, barSpace: Float) {
        barData?.let {
            it.groupBars(
                fromX,
                groupSpace,
                barSpace
            )
        }
    }

    fun setOnSelectedListener(onHandScroll: (Float) -> Unit, onValueSelected: (Int) -> Unit) {
        setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(entry: Entry, highlight: Highlight) {
                // -1 tells the scroll callback that this was not a hand scroll, the same as in
                // moveViewToX.
                onHandScroll(-1f)
                val index = entry.x.toInt()
                val dataSetIndex = highlight.dataSetIndex
                val stackIndex = highlight.stackIndex

                Timber.d("onValueSelected() index : " + index)
                Timber.d("onValueSelected() dataSetIndex : " + dataSetIndex)
                Timber.d("onValueSelected() stackIndex : " + stackIndex)
                // Highlights a pair whichever data set was tapped: data set 0 at the tapped x and
                // data set 1 one step to the right, both with the tapped stack index.
                highlightValues(
                    arrayOf(
                        Highlight(index.toFloat(), 0, stackIndex),
                        Highlight((index + 1).toFloat(), 1,  stackIndex)
                    )
                )
                onValueSelected(index)
                currentHighlightIndex = currentHighlightIndex.copy(selected = index, stackIndex = stackIndex)
            }

            override fun onNothingSelected() {
                Timber.d("onNothingSelected()")
                // The true flag makes setHighlight take the stored x as it is, together with the
                // stored stack index, so the previous pair is redrawn.
                setHighlight(currentHighlightIndex.selected, true)
            }
        })
    }

    fun setOnGestureListener(onChartRight: () -> Unit, onChartLeft: () -> Unit, onHandScroll: (Float) -> Unit) {
        this.onChartGestureListener = object : OnChartGestureListener {
            override fun onChartGestureStart(
                me: MotionEvent?,
                lastPerformedGesture: ChartTouchListener.ChartGesture?
            ) {}

            override fun onChartGestureEnd(
                me: MotionEvent?,
                lastPerformedGesture: ChartTouchListener.ChartGesture?
            ) {
                // Only drags are handled. If the left visible edge is at or past the axis minimum,
                // onChartRight is called. If the right edge is at or past the maximum, onChartLeft
                // is called. Otherwise the new left edge is reported.
                if(lastPerformedGesture == ChartTouchListener.ChartGesture.DRAG) {
                    if(lowestVisibleX <= xAxis.axisMinimum) {
                        onChartRight()
                    } else if(highestVisibleX >= xAxis.axisMaximum) {
                        onChartLeft()
                    } else {
                        Timber.d("moveViewToX lowest: " + lowestVisibleX)
                        onHandScroll(lowestVisibleX)
                    }
                }
            }
            override fun onChartLongPressed(me: MotionEvent?) {}

            override fun onChartDoubleTapped(me: MotionEvent?) {}

            override fun onChartSingleTapped(me: MotionEvent?) {}

            override fun onChartFling(
                me1: MotionEvent?,
                me2: MotionEvent?,
                velocityX: Float,
                velocityY: Float
            ) {}

            override fun onChartScale(me: MotionEvent?, scaleX: Float, scaleY: Float) {}

            override fun onChartTranslate(me: MotionEvent?, dX: Float, dY: Float) {}
        }
    }

    fun setHighlight(currentData: Int, chartPage: Int) {
        // 1画面に表示するグラフは12件
        val startIndex = chartPage * 12
        val endIndex = startIndex + 12 - 1
        if (currentData < startIndex || endIndex < currentData) {
            clearHighlight()
        } else {
            setHighlight(currentData - startIndex)
        }
    }


    fun setHighlight(
        currentData: Int, isNothingSelected: Boolean = false
    ) {
        val stackIndex = 0
        // Offsets count from the right end of the 12-slot axis: offset 0 highlights x 11 and 12,
        // and offset 3 highlights x 8 and 9, each with stack index 0.
        val baseX = 12 - currentData
        val highlight1: Highlight
        val highlight2: Highlight
        if (isNothingSelected) {
            // Here currentData is already a stored x value from a tap, so it is used without
            // mirroring.
            highlight1 = Highlight(currentData.toFloat(), 0, currentHighlightIndex.stackIndex)
            highlight2 = Highlight(currentData.toFloat() + 1, 1, currentHighlightIndex.stackIndex)
        } else {
            highlight1 = Highlight(baseX.toFloat() - 1, 0, stackIndex)
            highlight2 = Highlight(baseX.toFloat(), 1, stackIndex)
        }
        
        val highlightArray = arrayOf(highlight1, highlight2)
        highlightValues(highlightArray)
    }

    fun clearHighlight() {
        highlightValues(null)
    }

    fun correctAxisRightMaximumForCommon(maximumValue: Int): Float {
        // Snaps maxima just under a power of ten up to it, so 99 or 100 gives 100 and 995 gives
        // 1000; other values, such as 98 or 1001, come back unchanged.
        return when {
            maximumValue in 99..100 ->{ 100f}
            maximumValue in 990..1000 ->{  1000f}
            maximumValue in 9990..10000 ->{  10000f}
            else -> {maximumValue.toFloat()}
        }
    }
    companion object {
        const val HIGHLIGHT_COLOR_ALPHA = 128
    }
}
