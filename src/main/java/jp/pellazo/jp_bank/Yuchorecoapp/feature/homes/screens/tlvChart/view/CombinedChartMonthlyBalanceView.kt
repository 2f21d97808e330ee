/*
 * Draws a monthly income and expense bar chart with a price tooltip for the selected month. The
 * composable gets a price unit from the month summaries and builds a CombinedData holding an
 * income bar set and an expense bar set, both scaled by that unit. It passes the data to
 * CombinedChartFrontView together with the pager and scroll state. The front view reports a
 * selection by calling setters for three price strings and a visibility flag, and that remembered
 * state drives the PriceView tooltip drawn over the chart.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.tlvChart.view

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CombinedData
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.tlvChart.ChartViewType
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.tlvChart.calculateToolTipWidth
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.tlvChart.createBarDataSetExpense
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.tlvChart.createBarDataSetIncome
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.ByMonthOrYear
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.CategoryType
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummaryList

import kotlin.math.abs

@OptIn(ExperimentalFoundationApi::class, ExperimentalPagerApi::class)
@Composable
fun CombinedChartMonthlyBalanceView(
    financialSummariesByMonth: List<FinancialSummaryList>,
    chartPagerState: PagerState,
    currentPage: Int,
    handScrollPosition: Float,
    index: Int,
    shouldShowChartView: Boolean,
    moveToBack: () -> Unit,
    moveToNext: () -> Unit,
    year: ByMonthOrYear?,
    onHandScroll: (Float) -> Unit,
    onDataSelected: (Int) -> Unit
) {
    // These strings hold the income, expense and balance text that the front view sends through
    // its setters; they start empty, so the tooltip width is based on length 0 until a selection
    // arrives.
    val (firstPrice, setFirstPrice) = remember { mutableStateOf("") }
    val (secondPrice, setSecondPrice) = remember { mutableStateOf("") }
    val (thirdPrice, setThirdPrice) = remember { mutableStateOf("") }
    // Both the front view and PriceView get this setter, so either one can open or close the
    // tooltip.
    val (showPriceRangeView, setShowPriceRangeView) = remember { mutableStateOf(false) }

    // The same barPriceUnit divides both series below, so income and expense bars share one
    // vertical scale.
    val priceUnitData =
        generateBarChartPriceUnitData(financialSummariesByMonth, ChartViewType.MonthlyBalance)

    // This chart data is not remembered, so it is rebuilt from the summaries on every
    // recomposition.
    val combinedData = CombinedData().apply {
        setData(
            BarData(
                generateBarDataMonthlyIncome(
                    financialSummariesByMonth,
                    priceUnitData.barPriceUnit
                ),
                generateBarDataMonthlyExpenses(
                    financialSummariesByMonth,
                    priceUnitData.barPriceUnit
                )
            )
        )
        // The builders place months one x unit apart, so each bar takes 0.29 of the space for one
        // month.
        barData.barWidth = 0.29f
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        UsageGuideView(
            priceUnitData.linePriceUnitText, priceUnitData.barPriceUnitText, false
        )

        Box(
            modifier = Modifier
                .height(225.dp)
                .fillMaxWidth(),
            contentAlignment = Alignment.Center,
            content = {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(210.dp)
                        .padding(start = 40.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Selection state is not kept in the front view; it reaches the tooltip only
                    // through the four setter callbacks passed here.
                    CombinedChartFrontView(
                        financialSummariesByMonth,
                        chartPagerState,
                        currentPage,
                        priceUnitData,
                        combinedData,
                        null,
                        ChartViewType.MonthlyBalance,
                        handScrollPosition = handScrollPosition,
                        ownPageIndex = index,
                        shouldShowChart = shouldShowChartView,
                        setPriceIncome = setFirstPrice,
                        setPriceExpense = setSecondPrice,
                        setPriceBalance = setThirdPrice,
                        setIsPriceView = setShowPriceRangeView,
                        year = year,
                        isByMonthOrYearGraph = true,
                        moveToBack = moveToBack,
                        moveToNext = moveToNext,
                        onHandScroll = onHandScroll,
                        onDataSelected = onDataSelected
                    )
                }

                if (showPriceRangeView) {
                    // The tooltip row is composed only while the flag is true, so hiding it
                    // removes it from the layout.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.Top
                    ) {
                        val context = LocalContext.current
                        // The width follows the longest of the three strings; for lengths 7, 5 and
                        // 8 the width is calculated for 8 characters.
                        val maxLength = maxOf(firstPrice.length, secondPrice.length, thirdPrice.length)
                        val toolTipWidth = calculateToolTipWidth(context, maxLength)
                        // The negative y offset lifts the tooltip 75dp above the top of the row,
                        // so it sits over the chart area.
                        Column(
                            modifier = Modifier
                                .offset(y = (-75).dp)
                                .width(toolTipWidth),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            PriceView(
                                priceIncome = firstPrice,
                                priceExpense = secondPrice,
                                priceBalance = thirdPrice,
                                setIsPriceView = setShowPriceRangeView,
                                titleType = PriceViewTitle.BALANCE
                            )
                        }
                    }
                }
            }
        )
    }
}

private fun generateBarDataMonthlyIncome(
    financialSummariesByMonth: List<FinancialSummaryList>,
    barPriceUnit: Int
): BarDataSet {
    val entries = mutableListOf<BarEntry>()

    // Months without data are shown as empty bars ahead of the available ones
    val fillEmptyCount = 12 - financialSummariesByMonth.size
    for (index in 0 until fillEmptyCount) {
        entries.add(BarEntry(index.toFloat(), 0f))
    }

    // Reversing the list puts its last element first among the filled slots; for three months [a,
    // b, c], x 0 to 8 are empty, then c is at 9, b at 10 and a at 11. With more than twelve
    // months, fillEmptyCount is negative, no padding is added and the first x becomes negative.
    financialSummariesByMonth.asReversed().forEachIndexed { index, data ->
        val summaries = data.allSummaries.filter { it.categoryType == CategoryType.Income }
            .sumOf { it.amount.toDouble() / barPriceUnit }
        // Each amount is divided by the unit before summing; amounts 250000 and 50000 with a unit
        // of 10000 give 25 + 5 = 30. A negative total is drawn as 0.
        entries.add(BarEntry((index + fillEmptyCount).toFloat(), summaries.coerceAtLeast(0.0).toFloat()))
    }
    return createBarDataSetIncome(entries)
}

private fun generateBarDataMonthlyExpenses(
    financialSummariesByMonth: List<FinancialSummaryList>,
    barPriceUnit: Int
): BarDataSet {
    val entries = mutableListOf<BarEntry>()

    // This uses the same padding as the income series, so both sets put each month at the same x
    // position.
    val fillEmptyCount = 12 - financialSummariesByMonth.size
    for (index in 0 until fillEmptyCount) {
        entries.add(BarEntry(index.toFloat(), 0f))
    }

    financialSummariesByMonth.asReversed().forEachIndexed { index, data ->
        val summaries = data.allSummaries.filter { it.categoryType == CategoryType.Expense }
            .sumOf { it.amount.toDouble() / barPriceUnit }
        // Expense totals are expected to be negative. A total of -12.5 becomes 12.5 after abs,
        // while any positive total is capped to 0 and draws no bar.
        entries.add(BarEntry((index + fillEmptyCount).toFloat(), abs(summaries.coerceAtMost(0.0)).toFloat()))
    }

    return createBarDataSetExpense(entries)
}
