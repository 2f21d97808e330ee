/*
 * Builds the data for one pager page of the category breakdown. It picks the month or year summary
 * at index and groups its summaries by top-level category key. It then totals income and expense
 * per group and overall. Finally it passes the negative expense totals, most negative first, to
 * ByMonthCategoryHeader together with both grand totals.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavController

import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.ByMonthOrYear
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Category
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.CategoryType
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummaryList

@Composable
private fun ByMonthCategoryPagerPage(
    navController: NavController,
    viewModel: ByMonthCategoryViewModel,
    selectedMonthOrYear: State<ByMonthOrYear?>,
    financialSummariesByMonth: State<List<FinancialSummaryList>>,
    financialSummariesByYear: State<List<FinancialSummaryList>>,
    categoriesData: State<List<Category>?>,
    index: Int,
) {
    // These are plain maps rather than remembered state, so they are rebuilt from scratch on every
    // recomposition.
    val incomePiesMutable = mutableMapOf<String, Int>()
    val expensePiesMutable = mutableMapOf<String, Int>()

    // A null selection falls back to the monthly list. index must lie within the chosen list, or
    // the indexing throws.
    val summaryData = when (selectedMonthOrYear.value) {
        ByMonthOrYear.ByMonth -> financialSummariesByMonth.value[index]
        ByMonthOrYear.ByYear -> financialSummariesByYear.value[index]
        else -> financialSummariesByMonth.value[index]
    }
    // Summaries of a sub-category are grouped under their parent category's key
    val categories = summaryData.allSummaries.groupBy { summary ->
        when (summary.parentId == null) {
            true -> summary.mtEntityKey
            // A sub-category takes its parent's key from categoriesData. If categoriesData is null
            // or no parent matches, the summary falls into one shared fallback group.
            false -> categoriesData.value?.find {
                summary.parentId == it.id
            }?.mtEntityKey ?: ""
        }
    }
    var totalIncome = 0.0
    var totalExpense = 0.0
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
        // toInt truncates toward zero, so -1234.7 becomes -1234, while the grand totals keep their
        // fractions; the slice values may therefore not sum to totalExpense.
        incomePiesMutable[category] = incomeTotal.toInt()
        expensePiesMutable[category] = expenseTotal.toInt()
        totalIncome += incomeTotal
        totalExpense += expenseTotal
    }
    val sortedExpensePies = expensePiesMutable.toList().sortedBy { pair ->
        pair.second
    }
    // Sorting ascending puts the most negative total first. For example, {a=-500, b=-200, c=0}
    // yields [a, b]; zero or positive totals, such as those of income-only groups, are dropped.
    val filters = sortedExpensePies.filter { it.second < 0 }
    val expenseCategories = filters.map { it.first }
    val expenseValues = filters.map { it.second }
    ByMonthCategoryHeader(
        navController = navController,
        transactionKey = summaryData.key,
        currentInValue = totalIncome,
        currentOutValue = totalExpense,
        amounts = expenseValues,
        financialSummaries = summaryData.allSummaries,
        categories = expenseCategories,
        selectedMonthOrYear = selectedMonthOrYear.value,
        viewModel = viewModel,
    )
}
