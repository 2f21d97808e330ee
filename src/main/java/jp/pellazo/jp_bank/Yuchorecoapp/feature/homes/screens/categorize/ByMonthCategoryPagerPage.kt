package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavController

import com.google.accompanist.pager.PagerScope

import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.ByMonthOrYear
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Category
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.CategoryType
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummaryList

/**
 * Renders one pager page. It picks the summary list for the page index, totals income and expense
 * per top-level category, and passes the negative expense totals, most negative first, to the
 * header.
 */
private class ByMonthCategoryPagerPage(
    private val navController: NavController,
    private val viewModel: ByMonthCategoryViewModel,
    private val selectedMonthOrYear: State<ByMonthOrYear?>,
    private val financialSummariesByMonth: State<List<FinancialSummaryList>>,
    private val financialSummariesByYear: State<List<FinancialSummaryList>>,
    private val categoriesData: State<List<Category>?>,
) : Function4<PagerScope, Int, Composer, Int, Unit> {
    override fun invoke(
        scope: PagerScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        var dirty = changed
        // If the caller has not already settled whether index changed, ask the composer: 32 marks
        // it changed, 16 unchanged.
        if (changed and 0x70 == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        // The body is skipped only when these bits say nothing changed and the composer permits
        // skipping. Otherwise the page is rebuilt.
        if (dirty and 0x2D1 != 144 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    267490114,
                    changed,
                    -1,
                    "jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize.ByMonthCategoryScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ByMonthCategory.kt:338)"
                )
            }
            val incomePiesMutable = mutableMapOf<String, Int>()
            val expensePiesMutable = mutableMapOf<String, Int>()

            // A null selection falls back to the monthly list. index must be inside the chosen
            // list, or the lookup throws.
            val summaryData = when (selectedMonthOrYear.value) {
                ByMonthOrYear.ByMonth -> financialSummariesByMonth.value[index]
                ByMonthOrYear.ByYear -> financialSummariesByYear.value[index]
                else -> financialSummariesByMonth.value[index]
            }
            // Summaries of a sub-category are grouped under their parent category's key
            val categories = summaryData.allSummaries.groupBy { summary ->
                when (summary.parentId == null) {
                    true -> summary.mtEntityKey
                    // This is a linear search per sub-category summary. If categoriesData is null
                    // or no parent matches, the summary joins one shared fallback group.
                    false -> categoriesData.value?.find {
                        summary.parentId == it.id
                    }?.mtEntityKey ?: ""
                }
            }
            var totalIncome = 0.0
            var totalExpense = 0.0
            // Each group records income and expense separately, so a category with both kinds
            // appears in both maps.
            categories.forEach { (category, summaries) ->
                val incomeTotal = summaries.filter {
                    it.categoryType == CategoryType.Income
                }.fold(0.0) { acc, financialSummary ->
                    acc + financialSummary.amount
                }
                val expenseTotal = summaries.filter {
                    it.categoryType == CategoryType.Expense
                }.fold(0.0) { acc, financialSummary ->
                    acc + financialSummary.amount
                }
                // toInt truncates toward zero, so -1234.7 becomes -1234, while totalIncome and
                // totalExpense keep the fractions.
                incomePiesMutable[category] = incomeTotal.toInt()
                expensePiesMutable[category] = expenseTotal.toInt()
                totalIncome += incomeTotal
                totalExpense += expenseTotal
            }
            // An ascending sort puts the largest spending first when expenses are negative, e.g.
            // -5000, -1200, -300.
            val sortedExpensePies = expensePiesMutable.toList().sortedBy { pair ->
                pair.second
            }
            // Only negative totals are charted. Zero totals are dropped, including income-only
            // categories whose expense total stays 0.
            val filters = sortedExpensePies.filter { it.second < 0 }
            val expenseCategories = filters.map { it.first }
            val expenseValues = filters.map { it.second }
            ByMonthCategoryHeader(
                navController = navController,
                date = summaryData.key,
                totalIncome = totalIncome,
                totalExpense = totalExpense,
                categoryValues = expenseValues,
                allTransaction = summaryData.allSummaries,
                categoryLabel = expenseCategories,
                selectedMonthOrYear = selectedMonthOrYear.value,
                viewModel = viewModel,
                composer,
                136609800
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Skipping keeps the previously composed content of this page unchanged.
            composer.skipToGroupEnd()
        }
    }
}
