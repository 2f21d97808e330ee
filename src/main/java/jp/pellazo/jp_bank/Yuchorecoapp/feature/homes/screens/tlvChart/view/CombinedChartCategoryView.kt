/*
 * Builds a twelve-slot bar chart of one category's net expenses and shows a price tooltip above
 * it. Each recomposition works out a price unit from the summaries, builds an all-zero income set
 * and an expense set scaled by that unit, and wraps both in a CombinedData passed to
 * CombinedChartFrontView. The front view reports tooltip text and visibility through callbacks
 * that write two remembered state values, and those values drive the overlay. Month slots are
 * filled from the right, so a short history leaves zero bars at the start.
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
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
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummary
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummaryList
import kotlin.math.abs

@OptIn(ExperimentalFoundationApi::class, ExperimentalPagerApi::class)
@Composable
fun CombinedChartCategoryView(
    financialSummariesByMonth: List<FinancialSummaryList>,
    chartPagerState: PagerState,
    currentData: Int,
    categoryId: String? = null,
    handScrollPosition: Float,
    ownPageIndex: Int,
    shouldShowChart: Boolean,
    moveToBack: () -> Unit,
    moveToNext: () -> Unit,
    onHandScroll: (Float) -> Unit,
    selectByYearOrMonth: ByMonthOrYear?,
    onDataSelected: (Int) -> Unit
) {

    // Written by the setPriceExpense callback; its length also sets the tooltip width further
    // down.
    var numberPrice by remember { mutableStateOf("") }
    // Both the front view and PriceViewExpense write this flag, so the tooltip can be closed from
    // inside itself.
    var isPriceDisplayed by remember { mutableStateOf(false) }

    // Computed before the data sets because barPriceUnit divides every amount and barPriceUnitText
    // labels the usage guide.
    val pricePerComponent = generatePriceUnitForCategory(financialSummariesByMonth, categoryId)

    val updatedData = CombinedData().apply {
        // Despite the name this holds two bar sets, the zero income set first and the category
        // expense set second.
        val lineData = BarData(
            listOf(
                generateBarDataEmptyIncome(),
                generateBarDataCategoryExpenses(
                    financialSummariesByMonth,
                    pricePerComponent.barPriceUnit,
                    categoryId
                )
            )
        )
        setData(lineData)
    }

    // Set after setData, because barData is read from the data that call just stored.
    updatedData.barData.barWidth = 0.29f

    Column(
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {

        // Shows the unit text so bar heights can be read in the same unit the amounts were divided
        // by.
        UsageGuideViewOnlyExpense(pricePerComponent.barPriceUnitText)

        Box(
            modifier = Modifier
                .height(225.dp)
                .fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(210.dp)
                    .padding(start = 40.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {

                // Only the expense price and visibility callbacks do anything here; income and
                // balance are no-ops because this view draws expenses only.
                CombinedChartFrontView(
                    financialSummariesByMonth,
                    chartPagerState = chartPagerState,
                    currentData,
                    pricePerComponent,
                    updatedData,
                    categoryId,
                    ChartViewType.Category,
                    handScrollPosition = handScrollPosition,
                    ownPageIndex = ownPageIndex,
                    shouldShowChart = shouldShowChart,
                    setPriceIncome = {},
                    setPriceExpense = { tooltipString ->
                        numberPrice = tooltipString
                    },
                    setPriceBalance = {},
                    setIsPriceView = { show ->
                        isPriceDisplayed = show
                    },
                    year = selectByYearOrMonth,
                    isByMonthOrYearGraph = true,
                    moveToBack = moveToBack,
                    moveToNext = moveToNext,
                    onHandScroll = onHandScroll,
                    onDataSelected = onDataSelected
                )
            }

            // Declared after the chart row in the same Box, so the tooltip is drawn on top of the
            // chart.
            if (isPriceDisplayed) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    val context = LocalContext.current
                    // The width grows with the character count of the tooltip text.
                    val widthValue = calculateToolTipWidth(context, numberPrice.length)
                    Column(
                        modifier = Modifier
                            .offset(0.dp, (-90).dp)
                            .width(widthValue),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        PriceViewExpense(numberPrice, setIsPriceView = {
                            isPriceDisplayed = it
                        })
                    }
                }
            }
        }
    }
}

/**
 * Gives twelve zero bars at x 0 through 11, so the income set covers the same slots as the expense
 * set.
 */
private fun generateBarDataEmptyIncome(): BarDataSet {
    // Create an empty BarEntry list representing zero income for all months
    val barEntries = mutableListOf<BarEntry>()

    for (i in 0 until 12) {
        barEntries.add(BarEntry(i.toFloat(), 0f))
    }

    return createBarDataSetIncome(barEntries)
}

private fun generateBarDataCategoryExpenses(
    financialSummariesByMonth: List<FinancialSummaryList>,
    barPriceUnit: Int,
    categoryId: String?
): BarDataSet {

    val barEntries = mutableListOf<BarEntry>()

    // With 5 summaries this is 7, so zero bars fill x 0 to 6. With more than 12 summaries it is
    // negative, and the loop below adds nothing.
    val numberOfEmptyEntries = 12 - financialSummariesByMonth.size
    for (i in 0 until numberOfEmptyEntries) {
        barEntries.add(BarEntry(i.toFloat(), 0f))
    }

    // Iterate through financial summaries in reverse order
    for ((index, monthlySummaryData) in financialSummariesByMonth.reversed().withIndex()) {
        // Positive totals are shown as zero; only net expenses are drawn
        val categoryExpenses = monthlySummaryData.allSummaries
            .filter { it?.categoryId == categoryId || it?.parentId  == categoryId }
            .sumOf { it?.amount?.div(barPriceUnit) ?: 0.0 }
            .let { if (it > 0.0) 0.0 else it }
        // Entries count when their categoryId or parentId matches, so child categories roll into
        // the parent. Each amount is divided by barPriceUnit before summing. A positive net
        // becomes 0, and a negative net is drawn as its magnitude: for example, -3000 with a unit
        // of 1000 gives a bar of 3.0. Because the list is reversed, with 5 summaries the last one
        // lands at x 7 and the first at x 11. When there are more than 12 summaries, the coercion
        // starts the slots at x 0 and yields more than twelve entries.
        barEntries.add(BarEntry((index + numberOfEmptyEntries.coerceAtLeast(0)).toFloat(), abs(categoryExpenses).toFloat()))
    }

    // Styling for the expense set comes from createBarDataSetExpense.
    return createBarDataSetExpense(barEntries)
}
