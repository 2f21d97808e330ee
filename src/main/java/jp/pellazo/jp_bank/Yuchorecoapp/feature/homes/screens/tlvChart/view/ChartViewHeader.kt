/*
 * Builds the chart screen's header parts and the axis scales behind them. The composables draw the
 * legend rows, a summary card of income, expense and balance strings, and a show/hide chart label.
 * The generate functions turn monthly FinancialSummaryList data into PriceUnitData. Each scale
 * function scans the months for the largest income total, the most negative expense total and,
 * where it needs one, the balance range. It then passes one magnitude to getPriceMaxValueAndString
 * or getBarPointMaxValueAndString to get a divisor and its unit label. The composables keep no
 * state, and the summary card changes visibility only through its setIsPriceView callback.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.tlvChart.view

import android.graphics.Color as AndroidColor
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.parseColorGreen
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.parseColorLineChartGreen
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.parseColorOrange
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_110
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components.CustomCard
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.tlvChart.ChartViewType
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.CategoryType
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummaryList

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

const val BAR_COUNT = 12
const val VISIBLE_BAR_COUNT = 6
const val UNUSED_HAND_SCROLL_POSITION = -1f

/**
 * Divisors that the two unit helpers return, paired with the unit labels below, so an axis value
 * is shown as value divided by the divisor with that label beside the axis.
 */
const val MONEY_1000 = 1000
const val MONEY_10000 = 10000
const val MONEY_ONE_HUNDRED_MILLION = 100000000
const val UNIT_ONE_THOUSAND_LABEL = "(千)"
const val UNIT_TEN_THOUSAND_LABEL = "(万)"
const val UNIT_ONE_HUNDRED_MILLION_LABEL = "(億)"

/**
 * Legend row for a combined chart. The optional left column pairs the line unit text with an 18dp
 * green pill. The right column pairs the bar unit text with a green pill and an orange pill.
 * SpaceBetween pushes the two columns to opposite edges.
 */
@Composable
fun UsageGuideView(lineUnitText: String, barUnitText: String, isLineView: Boolean = true) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        if (isLineView) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = lineUnitText,
                    fontSize = 12.sp,
                )
                Spacer(modifier = Modifier.height(5.dp))
                Box(
                    modifier = Modifier
                        .height(5.dp)
                        .width(18.dp)
                        .background(
                            color = Color(parseColorLineChartGreen()),
                            shape = CircleShape
                        )
                        .border(1.dp, Color(parseColorLineChartGreen()), CircleShape)
                    ,
                    contentAlignment = Alignment.Center
                ) {
                }
            }
        } else {
            // Stands in for the line legend so the bar legend keeps its place at the right edge
            // when no line is drawn.
            Spacer(modifier = Modifier.width(35.dp))
        }

        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = barUnitText,
                fontSize = 12.sp,
            )
            Spacer(modifier = Modifier.height(5.dp))
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                Box(
                    modifier = Modifier
                        .height(5.dp)
                        .width(9.dp)
                        .background(
                            color = Color(parseColorGreen()),
                            shape = CircleShape
                        )
                        .border(
                            1.dp, Color(parseColorGreen()), CircleShape
                        )
                        .clip(AlertDialogDefaults.shape),
                    contentAlignment = Alignment.Center
                ) {
                }

                // A 1dp gap keeps the two 9dp bar swatches visibly separate instead of merging
                // into one pill.
                Spacer(modifier = Modifier.width(1.dp))

                Box(
                    modifier = Modifier
                        .height(5.dp)
                        .width(9.dp)
                        .background(
                            color = Color(parseColorOrange()),
                            shape = CircleShape
                        )
                        .border(
                            1.dp, Color(parseColorOrange()), CircleShape
                        ),
                    contentAlignment = Alignment.Center
                ) {
                }
            }
        }
    }
}

/**
 * Expense-only legend: one orange swatch under the bar unit text. The leading 35dp spacer matches
 * the placeholder in UsageGuideView, so the swatch sits in the same spot in both legends.
 */
@Composable
fun UsageGuideViewOnlyExpense(
    barUnitText: String,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(end = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Spacer(modifier = Modifier.width(35.dp))
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = barUnitText,
                fontSize = 12.sp,
            )
            Spacer(modifier = Modifier.height(5.dp))
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                Box(
                    modifier = Modifier
                        .height(5.dp)
                        .width(9.dp)
                        .background(
                            color = Color(parseColorOrange()),
                            shape = CircleShape
                        )
                        .border(
                            1.dp, Color(AndroidColor.parseColor("#F98D17")), CircleShape
                        ),
                    contentAlignment = Alignment.Center
                ) {
                }
            }
        }
    }
}

/**
 * Summary card listing income and expense, plus balance when isPriceBalanceView is true. The
 * labels come from titleType and the values are preformatted strings. Tapping anywhere on the card
 * calls setIsPriceView(false), so the card can only ask to be hidden, never to be shown.
 */
@Composable
fun PriceView(
    priceIncome: String,
    priceExpense: String,
    priceBalance: String,
    setIsPriceView: (Boolean) -> Unit,
    isPriceBalanceView: Boolean = true,
    titleType: PriceViewTitle
) {
    CustomCard(
        shape = RoundedCornerShape(0.dp),
        border = BorderStroke(1.dp, tlv_colors_secondary_110),
        contentPadding = PaddingValues(5.dp, 5.dp, 5.dp, 5.dp),
    ) {
        Column(
            modifier = Modifier
                .background(Color.White)
                .fillMaxWidth()
                .clickable { setIsPriceView(false) }
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Text(text = titleType.incomeTitle, fontSize = 12.sp)
                Text(text = priceIncome, fontSize = 12.sp)
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Text(text = titleType.expenseTitle, fontSize = 12.sp)
                Text(text = priceExpense, fontSize = 12.sp)
            }
            // With isPriceBalanceView false the card shrinks to two rows, because no empty
            // placeholder row is kept.
            if (isPriceBalanceView) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(text = titleType.balanceTitle, fontSize = 12.sp)
                    Text(text = priceBalance, fontSize = 12.sp)
                }
            }
        }
    }
}

/**
 * Single-row version of PriceView for expense-only charts, with a fixed label and the same
 * tap-to-hide behaviour.
 */
@Composable
fun PriceViewExpense(
    priceExpense: String,
    setIsPriceView: (Boolean) -> Unit
) {
    CustomCard(
        shape = RoundedCornerShape(0.dp),
        border = BorderStroke(1.dp, tlv_colors_secondary_110),
        contentPadding = PaddingValues(5.dp, 5.dp, 5.dp, 5.dp),
    ) {
        Column(
            modifier = Modifier
                .background(Color.White)
                .fillMaxWidth()
                .clickable { setIsPriceView(false) }
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Text(text = "支出", fontSize = 12.sp)
                Text(text = priceExpense, fontSize = 12.sp)
            }
        }
    }
}

/**
 * Chooses the toggle label from isChartView: the hide text while the chart shows and the show text
 * otherwise. The Row has no click handling of its own, so any comes through the modifier the
 * caller passes.
 */
@Composable
fun ChartViewButton(
    modifier: Modifier,
    isChartView: Boolean
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
       if (isChartView) {
           Text(
               text = "グラフ非表示",
               color = tlv_colors_secondary_110,
               fontSize = 10.sp
           )
       } else {
           Text(
               text = "グラフ表示",
               color = tlv_colors_secondary_110,
               fontSize = 10.sp
           )
       }
    }
}


/**
 * Scales for a combined balance line and income/expense bars. Each month's non-negative amounts
 * make its income and its negative amounts make its expense. The fold keeps the largest income and
 * the most negative expense, both starting from 0.0, so an empty list leaves (0.0, 0.0).
 */
fun generatePriceUnitData(
    currentBalance: Double = 0.0,
    financialSummariesByMonth: List<FinancialSummaryList>,
): PriceUnitData {
    var maxIncomeAndExpense = Pair(0.0, 0.0)
    financialSummariesByMonth.forEach {
        val (maxIncome, maxExpense) = maxIncomeAndExpense
        val newMaxIncome = it.allSummaries.filter { it.amount >= 0 }.sumOf { it.amount }
        val newMaxExpense = it.allSummaries.filter { it.amount < 0 }.sumOf { it.amount }
        maxIncomeAndExpense = Pair(max(maxIncome, newMaxIncome), min(maxExpense, newMaxExpense))
    }
    val (maxIncome, maxExpense) = maxIncomeAndExpense
    // The balance extremes are each month's balance shifted by currentBalance. An empty list gives
    // 0.0 plus currentBalance for both.
    val maxBalance = (financialSummariesByMonth.map { it.balance }.maxOrNull() ?: 0.0) + currentBalance
    val maxBalance1 = (financialSummariesByMonth.map { it.balance }.minOrNull() ?: 0.0) + currentBalance
    // One unit serves both ends of the line axis, picked from the larger absolute extreme.
    // Example: extremes of 25,000 and -3,000 give divisor 10,000.
    val (priceMax, priceUnitString) = getPriceMaxValueAndString(max(abs(maxBalance), abs(maxBalance1)))
    // Rounds away from zero so the label range covers the extreme. In the example, 25,000/10,000 =
    // 2.5 rounds up to 3 labels above zero, and -3,000/10,000 = -0.3 rounds down to -1 below.
    val maxBalanceMultiple = if (maxBalance > 0) kotlin.math.ceil(maxBalance / priceMax) else kotlin.math.floor(maxBalance / priceMax)
    val maxBalance1Multiple = if (maxBalance1 > 0) kotlin.math.ceil(maxBalance1 / priceMax) else kotlin.math.floor(maxBalance1 / priceMax)
    // The bar axis uses the larger of peak income and peak expense magnitude, floored at 1.0.
    // Example: income 120,000 and expense -80,000 give 120,000, divisor 10,000 and ceil(12.0) = 12
    // bar labels.
    val newMaxIncome = max(maxIncome, max(-maxExpense, 1.0))
    val maxLabelCount = max(0.0, maxBalanceMultiple)
    // Clamping to zero keeps zero inside the axis range even when every balance is on one side of
    // it.
    val minLabelCount = min(0.0, maxBalance1Multiple)
    // Keep at least one label above zero when the balance range collapses to zero
    val yLabelCount = if (maxLabelCount == 0.0 && minLabelCount == 0.0) 1.0 else maxLabelCount
    val (newMaxIncomeMag, newMaxIncomeUnitString) = getPriceMaxValueAndString(newMaxIncome)
    val barYLabelCount = kotlin.math.ceil(newMaxIncome / newMaxIncomeMag).toInt()
    return PriceUnitData(
        linePriceUnit = priceMax,
        linePriceUnitText = priceUnitString,
        linePriceUnitMax = yLabelCount.toInt(),
        linePriceUnitMin = minLabelCount.toInt(),
        barPriceUnit = newMaxIncomeMag,
        barPriceUnitText = newMaxIncomeUnitString,
        barPriceUnitMax = barYLabelCount,
        barPriceUnitMin = 0
    )
}

/**
 * Bar-only scale in which income and expense share one divisor. In MonthlyBalance mode entries are
 * split by categoryType, and in other modes by the sign of the amount. The line fields copy the
 * bar unit with an empty label.
 */
fun generateBarChartPriceUnitData(
    financialSummariesByMonth: List<FinancialSummaryList>,
    chartViewType: ChartViewType
): PriceUnitData {
    val maxIncome = financialSummariesByMonth.map { element ->
        element.allSummaries.filter {
            if (chartViewType == ChartViewType.MonthlyBalance) {
                it.categoryType == CategoryType.Income
            } else {
                it.amount > 0
            }
        }.sumOf { it.amount }
    }.maxOrNull() ?: 0.0
    val maxExpense = financialSummariesByMonth.map { element ->
        element.allSummaries.filter {
            if (chartViewType == ChartViewType.MonthlyBalance) {
                it.categoryType == CategoryType.Expense
            } else {
                it.amount < 0
            }
        }.sumOf { it.amount }
    }.minOrNull() ?: 0.0
    // Floored at 1.0 so the divisor and label count stay positive with no data. Example: peak
    // income 35,000 and peak expense -52,000 give 52,000, divisor 10,000 and ceil(5.2) = 6 labels.
    val newMaxIncome = max(1.0, max(maxIncome, abs(maxExpense)))
    val (mag, unitString) = getPriceMaxValueAndString(newMaxIncome)
    val yLabelCount = kotlin.math.ceil(newMaxIncome / mag).toInt()
    return PriceUnitData(
        linePriceUnit =  mag,
        linePriceUnitText = "",
        linePriceUnitMax =  yLabelCount,
        linePriceUnitMin = 0,
        barPriceUnit =  mag,
        barPriceUnitText = unitString,
        barPriceUnitMax = yLabelCount,
        barPriceUnitMin = 0
    )
}

/**
 * Scales for digital money and points. The income/expense scan matches generatePriceUnitData, but
 * both axes use getBarPointMaxValueAndString, which switches to thousands instead of
 * ten-thousands.
 */
fun generateDigitalMoneyAndPointsPriceUnitData(
    currentBalance: Double,
    financialSummariesByMonth: List<FinancialSummaryList>
): PriceUnitData {
    var maxIncomeAndExpense = Pair(0.0, 0.0)
    financialSummariesByMonth.forEach {
        val (maxIncome, maxExpense) = maxIncomeAndExpense
        val newMaxIncome = it.allSummaries.filter { it.amount >= 0 }.sumOf { it.amount }
        val newMaxExpense = it.allSummaries.filter { it.amount < 0 }.sumOf { it.amount }
        maxIncomeAndExpense = Pair(max(maxIncome, newMaxIncome), min(maxExpense, newMaxExpense))
    }
    val (maxIncome, maxExpense) = maxIncomeAndExpense
    val newMaxIncome = max(maxIncome, max(-maxExpense, 1.0))
    val (newMaxIncomeMag, newMaxIncomeUnitString) = getBarPointMaxValueAndString(newMaxIncome)
    // Example: a peak of 23,500 uses divisor 1,000, so ceil(23.5) = 24 bar labels.
    val newMaxIncomeYLabelCount = kotlin.math.ceil(newMaxIncome / newMaxIncomeMag)

    val newMaxBalance = (financialSummariesByMonth.map { it.balance }.maxOrNull() ?: 0.0) + currentBalance
    val newMinBalance = (financialSummariesByMonth.map { it.balance }.minOrNull() ?: 0.0) + currentBalance

    // The balance range is forced to reach at least 1.0 above zero and to include zero below.
    val maxBalance = max(1.0, newMaxBalance)
    var minBalance = min(0.0, newMinBalance)
    // Avoid an empty range on the balance axis
    if (maxBalance == minBalance) {
        minBalance -= 1.0
    }
    val (priceMax, priceUnitString) = getBarPointMaxValueAndString(max(abs(maxBalance), abs(minBalance)))
    // This value is the lower bound's ratio, left unrounded until the return. The next value is
    // the upper bound's ratio, rounded up. Example: an upper bound of 15,000 and a lower bound of
    // -2,500 use divisor 1,000, giving 15 and floor(-2.5) = -3.
    val maxBalanceMultiple = minBalance / priceMax.toDouble()
    val minBalanceMultiple = kotlin.math.ceil(maxBalance / priceMax.toDouble())

    return PriceUnitData(
        linePriceUnit = priceMax,
        linePriceUnitText = priceUnitString,
        linePriceUnitMax = minBalanceMultiple.toInt(),
        linePriceUnitMin = if (maxBalanceMultiple > 0) kotlin.math.ceil(maxBalanceMultiple).toInt() else kotlin.math.floor(maxBalanceMultiple).toInt(),
        barPriceUnit =  newMaxIncomeMag,
        barPriceUnitText = newMaxIncomeUnitString,
        barPriceUnitMax = newMaxIncomeYLabelCount.toInt(),
        barPriceUnitMin = 0
)}

/**
 * Bar scale for one category. It keeps only the months that contain the category, then takes the
 * month whose category sum is smallest. With negative expense amounts, that is the month with the
 * largest spend.
 */
fun generatePriceUnitForCategory(
    financialSummariesByMonth: List<FinancialSummaryList>,
    categoryId: String?
): PriceUnitData {
    val categoryList = financialSummariesByMonth.filter {
        it.allSummaries.any { it.isSameCategory(categoryId) }
    }
    // Month whose total for the category is the smallest
    val mCategoryList =  if (categoryList.isNotEmpty()) {
        var minList = categoryList[0]
        if (categoryList.count() > 1) {
            var sum = minList.allSummaries.filter { it.isSameCategory(categoryId) }.sumOf { it.amount }
            categoryList.drop(1).forEach {
                val anotherSum = it.allSummaries.filter { it.isSameCategory(categoryId) }.sumOf { it.amount }
                // The strict comparison keeps the earlier month when two sums are equal.
                if (sum.compareTo(anotherSum) > 0) {
                    minList = it
                    sum = anotherSum
                }
            }
        }
        minList
    } else {
        null
    }
    // The scale comes from the chosen month, summed over the category's entries only. The value
    // is floored at 1.0, and it is 1.0 when no month has the category.
    val newMaxExpense = max(1.0, abs(mCategoryList?.allSummaries?.filter { it.isSameCategory(categoryId) }?.sumOf { it.amount } ?: 0.0))
    // Example: category sums of -12,000, -48,000 and -5,000 select -48,000, so the magnitude is
    // 48,000, the divisor is 10,000 and ceil(4.8) = 5 labels. The line fields reuse that count
    // with a unit of 1.
    val (barPriceMax, unitString) = getPriceMaxValueAndString(newMaxExpense)
    val barYLabelCount = kotlin.math.ceil(newMaxExpense / barPriceMax).toInt()
    return PriceUnitData(
        linePriceUnit =  1,
        linePriceUnitText = "",
        linePriceUnitMax =  barYLabelCount,
        linePriceUnitMin = 0,
        barPriceUnit =  barPriceMax,
        barPriceUnitText = unitString,
        barPriceUnitMax = barYLabelCount,
        barPriceUnitMin = 0
    )
}

/**
 * Picks the divisor and label from inclusive thresholds: 100,000,000 and above use
 * hundred-millions, 10,000 and above use ten-thousands, and anything smaller, zero and negatives
 * included, uses 1 with an empty label. Example: 9,999 maps to 1, while 10,000 maps to
 * ten-thousands.
 */
private fun getPriceMaxValueAndString(priceMax: Double): Pair<Int, String> {

    return if ((MONEY_ONE_HUNDRED_MILLION.toDouble() <= priceMax)) {
        Pair(MONEY_ONE_HUNDRED_MILLION, UNIT_ONE_HUNDRED_MILLION_LABEL)
    } else if (MONEY_10000.toDouble() <= priceMax) {
        Pair(MONEY_10000, UNIT_TEN_THOUSAND_LABEL)
    } else {
        Pair(1, "")
    }
}

/**
 * Points variant with a single inclusive threshold. From 10,000 upward the axis counts in
 * thousands, so 10,000 gives ceil(10,000/1,000) = 10 labels. Below that it counts in ones with no
 * label.
 */
private fun getBarPointMaxValueAndString(pointMax: Double): Pair<Int, String> {
    return if ((MONEY_10000.toDouble() <= pointMax)) {
        Pair(MONEY_1000, UNIT_ONE_THOUSAND_LABEL)
    } else {
        Pair(1, "")
    }
}

@Preview
@Composable
private fun PreviewUsageGuideViewBarType() {
    // Preview showing both legend columns.
    UsageGuideView(
        lineUnitText = UNIT_ONE_HUNDRED_MILLION_LABEL,
        barUnitText = UNIT_TEN_THOUSAND_LABEL,
        isLineView = true
    )
}

@Preview
@Composable
private fun PreviewUsageGuideViewLineType() {
    // Preview showing only the bar legend behind the spacer placeholder.
    UsageGuideView(
        lineUnitText = "(億)",
        barUnitText = "(億)",
        isLineView = false
    )
}
