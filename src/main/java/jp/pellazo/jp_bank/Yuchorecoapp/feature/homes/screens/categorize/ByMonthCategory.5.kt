package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.R
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_primary_100
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_secondary_30
import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.theme.tlv_colors_tertiary_attention_100
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.toStringMoney
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components.ByMonthCategoryListItem
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.ByMonthOrYear
import jp.pellazo.jp_bank.Yuchorecoapp.model.session.UnreadSetting

/**
 * This is Category list
 **/
@Composable
private fun CategoryList(
    index: Int,
    item: ByMonthCategoryListItemData,
    listOfItem: List<Long>,
    listOfItemSum: Long,
    maxItem: Long,
    color: List<Color>,
    yearValue: String,
    navController: NavController,
    isUnread: Boolean,
    unreadSetting: UnreadSetting,
    selectedMonthOrYear: ByMonthOrYear
) {
    var percentage: Float? = null
    var progressBar = 0
    var progressBarColor: Color
    var itemLong = 0L
    if (listOfItem[index] != null) {
        itemLong = listOfItem[index].toLong()
        // Share of the sum as a percent, e.g. 250 of 1000 gives 25.0; a zero sum yields infinity
        // or NaN rather than throwing, since the division is in floating point.
        percentage = (itemLong * 100f) / (listOfItemSum)
    }
    // Only negative amounts (expenses) get a progress bar, scaled against the first entry
    if (itemLong >= 0.0) {
        progressBarColor = tlv_colors_secondary_30
        progressBar = 0
    } else {
        // The first entry is treated as the largest expense and gets the full 220 width; others
        // scale against maxItem, e.g. -500 with maxItem -1000 gives 110. Both being negative keeps
        // the result positive.
        progressBar = if (index != 0) (220 * itemLong / maxItem).toInt() else 220
        // Only the first three entries take a colour from the list, so color needs at least three
        // entries when that many expense rows exist; the rest fall back to the secondary colour.
        progressBarColor = if (index < 3) {
            color[index]
        } else {
            tlv_colors_secondary_30
        }
    }
    ByMonthCategoryListItem(
        item.categoryEntityKey,
        percentage,
        item.categoryId,
        yearValue, item.amount.toStringMoney(), progressBar, progressBarColor, isUnread,
        navController,
        unreadSetting,
        selectedMonthOrYear
    )
}

@ExperimentalMaterial3Api
@Preview(showBackground = true)
@Composable
private fun ByMonthCategoryScreenPreview() {
    val navController = rememberNavController()
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        ByMonthCategoryScreen(navController)
    }
}

/**
 * Get total expense or income calculation
 */
private fun getTotalBalanceCalculation(expense: Double, income: Double): Rating {
    // Expense is added, not subtracted, so it is expected to arrive already negative.
    val total = (expense + income)
    return when {
        total < 0 -> Rating.MINUS
        total > 0 -> Rating.PLUS
        else -> Rating.EVEN
    }
}

private fun getSignString(expense: Double, income: Double): String {
    // Only a positive total gets an explicit "+"; a negative total is assumed to carry its own
    // minus sign, and zero gets none.
    return if (getTotalBalanceCalculation(
            expense,
            income
        ) == Rating.PLUS
    ) "+" else ""
}

private fun getBalanceTotalColor(expense: Double, income: Double): Color {
    return when (getTotalBalanceCalculation(expense, income)) {
        Rating.PLUS -> tlv_colors_primary_100
        // A zero balance uses the same colour as a positive one; only a negative total is
        // highlighted.
        Rating.EVEN -> tlv_colors_primary_100
        else -> tlv_colors_tertiary_attention_100
    }
}

private fun getTitle(year: ByMonthOrYear, context: Context): String {
    return if (year == ByMonthOrYear.ByYear)
        context.getString(R.string.pfm_521__2_1_0_1__1_label)
    else context.getString(R.string.pfm_162__2_1_0_0__2_label)

}
