/*
 * Builds the figures, labels and styling for the home screen totals chart. makePriceViewData picks
 * one of three private builders by ChartViewType, and each builder reduces the allSummaries of one
 * FinancialSummaryList to a PriceViewData of income, expense and total. The label helpers turn a
 * list of period summaries into x-axis labels, padded to twelve slots. The remaining helpers style
 * the income and expense bar datasets, sum account balances and size the tooltip from text length
 * and system font scale.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.tlvChart

import android.content.Context

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry

import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.parseColorGreen
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.parseColorLightGreen
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.parseColorLightOrange
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.parseColorOrange
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.getYearLabel
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.getYearOrYearMonthLabel
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.tlvChart.view.PriceViewData
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Account
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.CategoryType
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummary
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummaryList

import kotlin.math.max

/**
 * Any view type other than MonthlyBalance and Category goes to the bank builder, which is the only
 * one that reads currentBalance; only the category builder reads categoryId.
 */
fun makePriceViewData(
    chartViewType: ChartViewType,
    financialSummariesByMonth: FinancialSummaryList,
    currentBalance: Double = 0.0,
    categoryId: String? = null
) = when(chartViewType) {
    ChartViewType.MonthlyBalance -> makePriceViewMonthlyData(financialSummariesByMonth)
    ChartViewType.Category -> makePriceViewCategoryData(financialSummariesByMonth, categoryId)
    else -> makePriceViewBankData(currentBalance, financialSummariesByMonth)
}

private fun makePriceViewBankData(currentBalance: Double, financialSummariesByMonth: FinancialSummaryList): PriceViewData {
    // Entries are split by the sign of their amount, not by category type, so refunds and
    // transfers count wherever their sign puts them.
    val sumIncomeAmount: Double = financialSummariesByMonth.allSummaries.filter { it.amount > 0.0 }
        .sumOf { it.amount }
    val sumExpenseAmount: Double = financialSummariesByMonth.allSummaries.filter { it.amount < 0.0 }
        .sumOf { it.amount }
    // The total is the list's own balance shifted by the balance passed in, not income minus
    // expense.
    val valueTotal = currentBalance + (financialSummariesByMonth.balance)
    return PriceViewData(
        kotlin.math.abs(sumIncomeAmount), kotlin.math.abs(sumExpenseAmount), valueTotal
    )
}

private fun makePriceViewCategoryData(
    financialSummariesByMonth: FinancialSummaryList, categoryId: String?
): PriceViewData {
    // An entry matches on its own category or its parent, so child categories roll up; a null
    // categoryId matches entries whose categoryId or parentId is null.
    val sumAmount: Double =
        financialSummariesByMonth.allSummaries.filter { it ->
            it.categoryId == categoryId || it.parentId == categoryId
        }.sumOf { it.amount }
    // A net positive sum shows no expense: amounts -300 and +100 give -200, so expense 200; -100
    // and +300 give expense 0.
    val expensesAmount = if (sumAmount > 0.0) 0.0 else sumAmount
    return PriceViewData(0.0, kotlin.math.abs(expensesAmount), 0.0)
}

private fun makePriceViewMonthlyData(financialSummariesByMonth: FinancialSummaryList): PriceViewData {
    var sumAllIncome = 0.0
    var sumAllExpenses = 0.0
    financialSummariesByMonth.allSummaries.forEach {
        // Entries of any other category type are ignored.
        when(it.categoryType) {
            CategoryType.Income -> sumAllIncome += it.amount
            CategoryType.Expense -> sumAllExpenses += it.amount
            else -> {}
        }
    }
    // The total uses the unclamped sums: income 500 and expenses -800 give 500, 800 and -300.
    val totalAmount = sumAllIncome + sumAllExpenses
    return PriceViewData(
        if (sumAllIncome < 0.0) 0.0 else kotlin.math.abs(sumAllIncome),
        if (sumAllExpenses > 0.0) 0.0 else kotlin.math.abs(sumAllExpenses),
        totalAmount,
        )
}

fun generateLabel(financialSummariesByMonth: List<FinancialSummaryList>): List<String> {
    // The labels come out in the reverse of the input order.
    val labels = financialSummariesByMonth.asReversed().map {
        getYearOrYearMonthLabel(it.repYearMonth.year, it.repYearMonth.month)
    }.toMutableList()
    // Pad the front with empty labels so there are always at least 12
    repeat(max(0, 12 - financialSummariesByMonth.size)) {
        labels.add(0, "")
    }
    return labels
}

fun generateYearLabel(financialSummariesByMonth: List<FinancialSummaryList>): List<String> {
    val labels = financialSummariesByMonth.asReversed().map {
        // Same as generateLabel but labels by year, from repYear.
        getYearLabel(it.repYear.year)
    }.toMutableList()
    // Pad the front with empty labels so there are always at least 12
    repeat(max(0, 12 - financialSummariesByMonth.size)) {
        labels.add(0, "")
    }
    return labels
}

fun createBarDataSetIncome(entries: List<BarEntry>) = BarDataSet(entries, "収入").apply {
    color = parseColorLightGreen()
    highLightColor = parseColorGreen()
    // 0x80 is 128 of 255, about half opacity for the highlight.
    highLightAlpha = 0x80
    setDrawValues(false)
    // Both datasets use the right axis, so income and expense bars share one scale.
    axisDependency = YAxis.AxisDependency.RIGHT
}

fun createBarDataSetExpense(entries: List<BarEntry>) = BarDataSet(entries, "支出").apply {
    color = parseColorLightOrange()
    highLightColor = parseColorOrange()
    highLightAlpha = 0x80
    setDrawValues(false)
    axisDependency = YAxis.AxisDependency.RIGHT
}

/**
 * An empty list sums to 0.0.
 */
fun List<Account>.calcTotalBalance() = sumOf { it.currentBalanceInBase }

fun calculateToolTipWidth(context: Context, amountTextLength: Int): Dp {
    val fontScale = context.resources.configuration.fontScale
    // A length of 16 gives 160.dp, and at font scale 1.3 that becomes 208.dp; length 20 still gets
    // 180.dp and 21 gets 200.dp.
    val baseWidth = when {
        amountTextLength < 12 -> 120.dp
        amountTextLength < 15 -> 140.dp
        amountTextLength < 18 -> 160.dp
        amountTextLength <= 20 -> 180.dp
        else -> 200.dp
    }
    return baseWidth * fontScale
}

private const val THRESHOLD_1000TRILLION = "¥999,999,999,999,999"
private const val THRESHOLD_10TRILLION = "¥9,999,999,999,999"
private const val THRESHOLD_100BILLION = "¥99,999,999,999"
private const val THRESHOLD_BILLION = "¥999,999,999"
