package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.navigation.NavController
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksActivityViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_category_large
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_category_medium
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_category_small
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.SessionViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.ByMonthOrYear
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Category
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.CategoryType
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummary
import jp.pellazo.jp_bank.Yuchorecoapp.model.session.UnreadSetting

// Builds the expense category list from the financial summaries, merges entries that share
// a parent category, sorts them by amount and shows them either inline or in a lazy list.
@Composable
fun ByMonthCategoryDetail(
    financialSummaries: List<FinancialSummary>,
    categoriesData: List<Category>?,
    isSmallDevice: Boolean,
    yearValue: String,
    navController: NavController,
    unreadSetting: UnreadSetting,
    selectedMonthOrYear: ByMonthOrYear?,
    sessionViewModel: SessionViewModel = mavericksActivityViewModel()
) {
    val unreadListData = mutableListOf<ByMonthCategoryListItemData>()

    val combinedData = mutableListOf<ByMonthCategoryListItemData>()
    val forNegativeAmount = mutableListOf<Long?>()

    val bottomNavTapState by sessionViewModel.collectAsState(SessionViewModel.State::isBottomNavDoubleTaped)

    val summaries = financialSummaries.filter { it.categoryType == CategoryType.Expense }

    for (summary in summaries) {
        // If no parent category matches, or categoriesData is null, the summary keeps its own key
        // and id and forms a row of its own.
        val parentCategory = categoriesData?.firstOrNull { it.id == summary.parentId }
        unreadListData.add(
            ByMonthCategoryListItemData(
                categoryEntityKey = parentCategory?.mtEntityKey ?: summary.mtEntityKey,
                categoryId = parentCategory?.id ?: summary.categoryId,
                amount = summary.amount,
                isUnread = summary.isUnread
            )
        )
    }

    val colors = mutableListOf(
        tlv_colors_category_large,
        tlv_colors_category_medium,
        tlv_colors_category_small
    )

    // Summaries that resolve to the same parent entity key become one row. The row takes the first
    // summary's id and key, adds up the amounts, and counts as unread if any summary in it is
    // unread.
    val groupedBySummaryCategory =
        unreadListData.groupBy { it.categoryEntityKey }
    for ((_, group) in groupedBySummaryCategory) {
            val summaryEntityKey = group.first().categoryEntityKey
            val summaryId = group.first().categoryId
            val totalAmount = group.sumOf { it.amount }
            val isUnread = group.any { it.isUnread }
            combinedData.add(
                ByMonthCategoryListItemData(
                    categoryEntityKey = summaryEntityKey,
                    categoryId = summaryId,
                    amount = totalAmount,
                    isUnread = isUnread,
                )
            )
    }


    // The sort is ascending, so the most negative amount (the largest expense) comes first.
    val sortedByAmountCombined = combinedData.sortedBy { it.amount }

    // Only negative totals count toward this sum, so the result is zero or less.
    val sumExpense = sortedByAmountCombined
        .filter { it.amount < 0 }
        .sumOf { it.amount }
        .toLong()

    // Holds one entry per sorted row, with null for amounts of zero or more, so its indices line
    // up with the index passed to each CategoryList.
    for (it2 in sortedByAmountCombined) {
        if (it2.amount >= 0) {
            forNegativeAmount.add(null)
        } else {
            forNegativeAmount.add(it2.amount.toLong())
        }
    }

    // Expense amounts are negative and the list is sorted ascending, so the first entry is the
    // largest expense and serves as the base for each row's scale. If the list is empty, or the
    // first amount is zero or more, the base falls back to 100.
    val negativeExistBaseAmount = forNegativeAmount.firstOrNull() ?: 100L

    val lazyListState = rememberLazyListState()
    // Scroll back to the top after a double tap on the bottom navigation
    LaunchedEffect(bottomNavTapState) {
        if (sessionViewModel.isDoubleTapped) {
            lazyListState.scrollToItem(0)
            // Both flags are cleared so the next double tap can start the scroll again.
            sessionViewModel.setIsBottomNavDoubleTaped(false)
            sessionViewModel.isDoubleTapped = false
        }
    }

    // On small devices the rows are drawn inline instead of in a LazyColumn, so lazyListState is
    // never attached and the scroll-to-top has no effect there.
    if (isSmallDevice) {
        sortedByAmountCombined.forEachIndexed { index, item ->
            CategoryList(
                index,
                item,
                forNegativeAmount,
                sumExpense,
                negativeExistBaseAmount,
                colors,
                yearValue,
                navController,
                item.isUnread,
                unreadSetting,
                selectedMonthOrYear
            )
        }
    } else {
        LazyColumn {
            itemsIndexed(sortedByAmountCombined) { index, item ->
                CategoryList(
                    index,
                    item,
                    forNegativeAmount,
                    sumExpense,
                    negativeExistBaseAmount,
                    colors,
                    yearValue,
                    navController,
                    item.isUnread,
                    unreadSetting,
                    selectedMonthOrYear
                )
            }
        }
    }
}
