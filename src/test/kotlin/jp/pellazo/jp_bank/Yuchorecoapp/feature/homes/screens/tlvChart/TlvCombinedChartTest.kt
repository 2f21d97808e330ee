/*
 * Exercises TlvCombinedChart directly on the application context. It covers the right axis maximum
 * derived from a given value, and the highlight chosen from a month index and a page. Each check
 * reads the chart's own axis or highlighted state right after its setter.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.tlvChart

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import jp.pellazo.jp_bank.Yuchorecoapp.app.App
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.tlvChart.chart.TlvCombinedChart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class TlvCombinedChartTest {

    @Test
    fun rightAxisScaleAndPagedHighlightFollowTheChartRules() {
        val chart = TlvCombinedChart(ApplicationProvider.getApplicationContext<Application>())
        // the right maximum is floored to tens plus ten percent; a maximum of 1 keeps a margin
        chart.setAxisLeftAndRightValue(axisRightMaximum = 57)
        // 57 floors to 50, and 50 plus ten percent is 55.
        assertEquals(55f, chart.axisRight.axisMaximum)
        chart.setAxisLeftAndRightValue(axisRightMaximum = 123)
        // 123 floors to 120, and 120 × 1.1 is 132.
        assertEquals(132f, chart.axisRight.axisMaximum)
        chart.setAxisLeftAndRightValue(axisRightMaximum = 1)
        // 1 would floor to 0, so 1.01 comes from the margin case.
        assertEquals(1.01f, chart.axisRight.axisMaximum)

        // month 15 lies on page 1 (12 a page): counted back from 12 it marks x 8 and 9
        chart.setHighlight(currentData = 15, chartPage = 1)
        // Two highlights at neighbouring x values, one in data set 0 and one in data set 1.
        assertEquals(listOf(8f to 0, 9f to 1), chart.highlighted.map { it.x to it.dataSetIndex })
        // a month on another page clears the highlight
        chart.setHighlight(currentData = 3, chartPage = 1)
        // Once cleared, highlighted is null rather than an empty array.
        assertNull(chart.highlighted)
    }
}
