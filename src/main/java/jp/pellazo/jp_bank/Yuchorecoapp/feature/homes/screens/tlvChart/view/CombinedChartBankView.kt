/*
 * Builds a monthly account chart for one pager page: it turns the month summaries into a balance
 * line plus income and expense bars over twelve x slots. It draws them in a back chart and passes
 * the same data to a front view that handles scrolling and selection. The chart type decides the
 * unit scaling, whether the line is added and the left offsets. Tooltip texts and their visibility
 * live in remembered state here; the front view writes them through callbacks, and the price view
 * below the charts reads them.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.tlvChart.view

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.parseColorLineChartGreen
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.toStringMoney
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.tlvChart.ChartViewType
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.tlvChart.calculateToolTipWidth
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.tlvChart.createBarDataSetExpense
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.tlvChart.createBarDataSetIncome
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.tlvChart.makePriceViewData
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.tlvChart.chart.TlvCombinedChart
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Account
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummaryList

import kotlin.math.max

/**
 * Lays out the usage guide, back chart, front chart and optional tooltip in one column. Only the
 * chart types matched below are handled; any other type throws IllegalArgumentException during
 * composition.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalPagerApi::class)
@Composable
fun CombinedChartBankView(
    accountInfo: Account,
    financialSummariesByMonth: List<FinancialSummaryList>,
    chartPagerState: PagerState,
    currentData: Int,
    chartViewType: ChartViewType,
    handScrollPosition: Float,
    ownPageIndex: Int,
    shouldShowChart: Boolean,
    moveToBack: () -> Unit,
    moveToNext: () -> Unit,
    onHandScroll: (Float) -> Unit,
    onDataSelected: (Int) -> Unit
) {
    //价格提示文本
    var incomeText by remember { mutableStateOf("") }
    var expenseText by remember { mutableStateOf("") }
    var balanceText by remember { mutableStateOf("") }

    // Starts hidden and is changed only by the front view's setIsPriceView callback or the price
    // view's own callback, so the tooltip row appears after one of them sets it true.
    var isPriceViewVisible by remember { mutableStateOf(false) }

    // 根据传入的chartViewType选择合适的PriceUnitData生成函数
    val priceUnitData = when (chartViewType) {
        // BankDetail and SecuritiesCashDetail share the balance-based unit generator, DebitCard
        // uses the bar-chart generator, and the digital money and points types share a third.
        ChartViewType.BankDetail -> generatePriceUnitData(accountInfo.currentBalance, financialSummariesByMonth)
        ChartViewType.DebitCard -> generateBarChartPriceUnitData(financialSummariesByMonth, ChartViewType.DebitCard)
        ChartViewType.SecuritiesCashDetail -> generatePriceUnitData(accountInfo.currentBalance, financialSummariesByMonth)
        ChartViewType.DigitalMoneyDetail,
        ChartViewType.PointsDetail -> generateDigitalMoneyAndPointsPriceUnitData(
            accountInfo.currentBalance,
            financialSummariesByMonth
        )

        else -> throw IllegalArgumentException()
    }

    // Passed to both the usage guide and the price view so they agree with whether the line data
    // set is added to the chart.
    val isLineViewIsShow = chartViewType.isShowLineView

    // 构造图表数据
    val selectedData = generateLineData(accountInfo, financialSummariesByMonth, priceUnitData.linePriceUnit)
    // Turns off highlighting for the line data only, so balance points are not highlighted when a
    // position is selected; the bar data keeps its own setting.
    selectedData.isHighlightEnabled = false
    val barData = BarData(
        listOf(
            generateBarDataIncome(financialSummariesByMonth, priceUnitData.barPriceUnit),
            generateBarDataExpenses(financialSummariesByMonth, priceUnitData.barPriceUnit)
        )
    )
    // Bars are always set; the line data is built either way but set only when the type shows a
    // line, so other types draw bars alone.
    val combinedData = CombinedData().apply {
        setData(barData)
        if (chartViewType.isShowLineView) {
            setData(selectedData)
        }
    }
    // The index wraps every 12, e.g. currentData 14 gives month index 2; the size check skips
    // filling the texts when there are fewer months than that, leaving the previous texts in
    // place.
    val cutData =
        currentData % 12//取余得到月份索引
    // 确保索引不超出范围
    if (cutData < financialSummariesByMonth.size) {
        val priceViewData =
            makePriceViewData(chartViewType, financialSummariesByMonth[cutData], accountInfo.currentBalance)
        incomeText = toStringMoney(priceViewData.income, accountInfo.currency)
        expenseText = toStringMoney(priceViewData.expense, accountInfo.currency)
        balanceText = toStringMoney(priceViewData.balance, accountInfo.currency)
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Usage Guide
        UsageGuideView(
            priceUnitData.linePriceUnitText,
            priceUnitData.barPriceUnitText,
            isLineViewIsShow
        )


        // チャート
        Box(
            modifier = Modifier
                .height(225.dp)
                .fillMaxWidth(),
            contentAlignment = Alignment.Center // Rowを中央に配置
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start, // 水平方向に左寄せ
                verticalAlignment = Alignment.Top // 垂直方向に上揃え
            ) {
                // DebitCard和SecuritiesCashDetail时增加Spacer宽度
                if (chartViewType == ChartViewType.DebitCard || chartViewType == ChartViewType.SecuritiesCashDetail) {
                    // DebitCard and SecuritiesCashDetail shift the back chart right by 35 dp,
                    // while the front row below is padded by 40 dp for the same two types; change
                    // both together when moving either layer.
                    Spacer(modifier = Modifier.width((30 + 5).dp))
                }
                // 调用函数绘制图表
                CombiChartCommonBack(combinedData)
            }
        }

        //前景图表
        Row(
            modifier = Modifier
                .padding(
                    start = if (chartViewType == ChartViewType.DebitCard || chartViewType == ChartViewType.SecuritiesCashDetail) {
                        40.dp
                    } else {
                        0.dp
                    },
                )
                .fillMaxWidth()
                .height(210.dp),
            horizontalArrangement = Arrangement.Start, // 水平方向に左寄せ
            verticalAlignment = Alignment.Top // 垂直方向に上揃え
        ) {
            // The front view gets the same combinedData and priceUnitData as the back chart, plus
            // setters that write the remembered tooltip state, so a selection there recomposes
            // this function with new texts.
            CombinedChartFrontView(
                financialSummariesByMonth = financialSummariesByMonth,
                chartPagerState = chartPagerState,
                currentData = currentData,
                priceUnitData = priceUnitData,
                combinedData = combinedData,
                chartViewType = chartViewType,
                currentBalance = accountInfo.currentBalance,
                currency = accountInfo.currency,
                handScrollPosition = handScrollPosition,
                ownPageIndex = ownPageIndex,
                shouldShowChart = shouldShowChart,

                setPriceIncome = { incomeText = it },
                setPriceExpense = { expenseText = it },
                setPriceBalance = { balanceText = it },
                setIsPriceView = { isPriceViewVisible = it },

                moveToBack = moveToBack,
                moveToNext = moveToNext,
                onHandScroll = onHandScroll,
                onDataSelected = onDataSelected
            )
        }


        if (isPriceViewVisible) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center, // 水平方向に中央配置
                verticalAlignment = Alignment.Top // 垂直方向に上揃え
            ) {
                // The tooltip width follows the longest of the three texts, e.g. lengths 8, 9 and
                // 11 give 11, which calculateToolTipWidth turns into a width using the current
                // context.
                val maxText = max(incomeText.length, max(expenseText.length, balanceText.length))
                // The negative offset lifts the tooltip over the chart area above it, by 90 dp for
                // SecuritiesCashDetail and 75 dp for other types.
                Column(
                    modifier = Modifier
                        .offset(y = if (chartViewType == ChartViewType.SecuritiesCashDetail) (-90).dp else (-75).dp)
                        .width(calculateToolTipWidth(LocalContext.current, maxText))
                ) {
                    // Passing the visibility setter lets the price view hide itself, which drops
                    // this whole row on the next composition.
                    PriceView(
                        incomeText,
                        expenseText,
                        balanceText,
                        { isPriceViewVisible = it },
                        isLineViewIsShow,
                        PriceViewTitle.ACCOUNT
                    )
                }
            }
        }
    }

}

@Composable
private fun CombiChartCommonBack(combinedData: CombinedData) {
    // The factory creates the chart view once; each run of update assigns the current combinedData
    // and calls setGroupBarGroup again, so new data is reapplied without recreating the view.
    AndroidView(
        modifier = Modifier
            .height(210.dp)
            .fillMaxWidth()
        ,
        factory = { TlvCombinedChart(it) },
        update = { view ->
            view.data = combinedData
            view.setGroupBarGroup(1f, 2, 0.2f, 0.05f)
        }
    )
}

/**
 * Builds one green linear data set on the left axis, with one point per month placed half a slot
 * right of that month's bar index. Each y is the current balance plus the month's balance, divided
 * by linePriceUnit.
 */
fun generateLineData(
    accountInfo: Account,
    financialSummariesByMonth: List<FinancialSummaryList>,
    linePriceUnit: Int,
): LineData {
    //计算线性数据数组
    val linePointList = arrayListOf<Entry>()

    // Number of empty leading slots when fewer than 12 months are given; the list is reversed, so
    // its last element is plotted first. With 3 months this is 9, and the points land at x 9.5,
    // 10.5 and 11.5.
    val isExister = 12 - financialSummariesByMonth.size
    financialSummariesByMonth.reversed().forEachIndexed { index, it ->
        val mappingBalance = (accountInfo.currentBalance + it.balance) / linePriceUnit // 按单位换算
        linePointList.add(Entry(index + isExister + 0.5f, mappingBalance.toFloat()))
    }

    //线性图 设置 绿色
    val selectedDataSet = LineDataSet(linePointList, "").apply {
        setColor(parseColorLineChartGreen())
        lineWidth = 2.5f
        setCircleColor(parseColorLineChartGreen())
        circleRadius = 5f
        fillColor = parseColorLineChartGreen()
        mode = LineDataSet.Mode.LINEAR
        setDrawValues(false)
        axisDependency = YAxis.AxisDependency.LEFT
    }

    return LineData(selectedDataSet)
}


/**
 * Builds the income bars on a 12-slot x axis: slots without data get zero bars, and each month's
 * bar is the sum of its positive amounts, each divided by barPriceUnit before summing.
 */
fun generateBarDataIncome(
    financialSummariesByMonth: List<FinancialSummaryList>,
    barPriceUnit: Int,
): BarDataSet {
    val initialEntries = ArrayList<BarEntry>() //画收入图表数据

    val isExister = 12 - financialSummariesByMonth.size
    // With more than 12 months isExister is negative, repeat adds nothing, and the first months
    // get negative x values.
    repeat(isExister) {
        initialEntries.add(BarEntry(it.toFloat(), 0f)) // 添加具有0值的BarEntry
    }

    //按月汇总收入
    financialSummariesByMonth.asReversed().forEachIndexed { index, it ->
        val incomeSummaries = it.allSummaries.filter { summary -> summary.amount > 0 }
        // For example, amounts 5000 and 3000 with barPriceUnit 1000 give 5 + 3 = 8 for that
        // month's bar.
        val totalAmount = incomeSummaries.sumOf {
            (it.amount / barPriceUnit)
        }
        // Month bars fill slots isExister through 11 in reversed list order, matching the x
        // positions used by the line and expense builders.
        val incomeEntry = BarEntry((index + isExister).toFloat(), totalAmount.toFloat())
        initialEntries.add(incomeEntry)
    }
    return createBarDataSetIncome(initialEntries)
}

/**
 * Mirrors the income builder using only negative amounts, turning each month's total into a
 * positive bar height so both bar series grow upward from zero.
 */
fun generateBarDataExpenses(
    financialSummariesByMonth: List<FinancialSummaryList>,
    barPriceUnit: Int,
): BarDataSet {
    val initialEntries = ArrayList<BarEntry>() //画支出图表数据
    val isExister = 12 - financialSummariesByMonth.size


    repeat(isExister) {
        initialEntries.add(BarEntry(it.toFloat(), 0f)) // 添加具有0值的BarEntry
    }

    financialSummariesByMonth.asReversed().forEachIndexed { index, it ->
        val expenseSummaries = it.allSummaries.filter { summary -> summary.amount < 0 }
        val totalAmount = expenseSummaries.sumOf {
            (it.amount / barPriceUnit)
        }

        // The sum of negative parts is at most zero; capping at 0.0 and taking abs gives its
        // magnitude, e.g. -3000 and -2000 with unit 1000 sum to -5.0 and give a bar of 5.0.
        val adjustedExpense = totalAmount.coerceAtMost(0.0).let { kotlin.math.abs(it) }
        val expenseEntry = BarEntry((index + isExister).toFloat(), adjustedExpense.toFloat())
        initialEntries.add(expenseEntry)

    }

    return createBarDataSetExpense(initialEntries)

}
