/*
 * Draws the rows of a per-category spending breakdown: a section header and a clickable item for
 * each category. The header is a bold title between fixed spacers, with a faint divider under it.
 * The item looks up the category's icon and title from its entity key and hands the layout to
 * TransactionListItem. On a click it sends one analytics event, chosen by whether the yearly or
 * monthly view is active, and then opens the category detail screen with the category id and key.
 * Two previews render each composable with sample data.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController

import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.HomeRoute
import jp.pellazo.jp_bank.Yuchorecoapp.core.navigation.navigate
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.FireBaseEvent
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.sendAnalytics
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.common.getCategoryIconClass
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.ByMonthOrYear
import jp.pellazo.jp_bank.Yuchorecoapp.model.session.UnreadSetting

const val LINE_VAL_MAX_LENGTH = 220

/**
 * The header's width is set by its content, since no fillMaxWidth modifier is applied here; the
 * 22dp top spacer separates it from the section above.
 */
@Composable
fun ByMonthCategoryListHeader(
    titleText: String
) {

    Row (
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Column (
            verticalArrangement  = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(22.dp))

            Row (
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = titleText,
                    fontWeight = FontWeight.Bold,
                    fontSize = 14.sp,
                )
            }

            Spacer(modifier = Modifier.height(10.dp))
            // The onSurface colour at 10% alpha gives a faint separator that follows the current
            // theme.
            Divider(
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.1f)
            )
        }
    }

}

/**
 * The lineVal bar length defaults to 150 and lineColor to gray when the caller leaves them out.
 */
@Composable
fun ByMonthCategoryListItem(
    categoryEntityKey: String,
    categoryPercent: Float?,
    categoryId: String,
    categoryKey: String,
    bankOutVal: String,
    lineVal: Int = 150,
    lineColor: Color = Color.Gray,
    isUnread: Boolean,
    navController: NavController,
    unreadSetting: UnreadSetting,
    selectedYearMonthOrYear: ByMonthOrYear?
) {
    // The lookup can return null for a key it doesn't know; the safe calls then pass a null icon
    // and a null title through to TransactionListItem.
    val categoryIconClass = getCategoryIconClass(categoryEntityKey)

    TransactionListItem(
        modifier = Modifier.fillMaxWidth(),
        iconResourceId = categoryIconClass?.resourceID,
        transactionTitle = categoryIconClass?.title,
        categoryPercent = categoryPercent,
        bankOutVal = bankOutVal,
        lineVal = lineVal,
        lineColor = lineColor,
        isUnread = isUnread,
        unreadSetting = unreadSetting,
        onItemClick = {
            if (selectedYearMonthOrYear == ByMonthOrYear.ByYear){
                // Only ByYear sends the yearly event; ByMonth and a null selection both fall
                // through to the monthly event.
                sendAnalytics(FireBaseEvent.YearlyPFMYearByCategory)
            }else{
                sendAnalytics(FireBaseEvent.PFMMonthByCategory)
            }
            navController.navigate(
                HomeRoute.ByCategoryDetail,
                HomeRoute.ByCategoryDetail.Arg(
                    categoryId = categoryId,
                    transactionKey = categoryKey
                )
            )
        }
    )
}

@Preview(showBackground = false)
@Composable
private fun ByMonthCategoryListHeaderPreview() {
    ByMonthCategoryListHeader(
        titleText = "資産保有"
    )
}

/**
 * Because selectedYearMonthOrYear is null here, a click in this preview would take the monthly
 * analytics branch, and navigation would receive empty id and key strings.
 */
@Preview
@Composable
private fun ByMonthCategoryListitemPreview() {
    ByMonthCategoryListItem(
        categoryEntityKey = "holiday_leisure",
        categoryPercent = 100f,
        categoryId = "",
        categoryKey = "",
        bankOutVal = "78000.0",
        lineVal = 120,
        lineColor = Color.Gray,
        isUnread = true,
        navController = rememberNavController(),
        unreadSetting = UnreadSetting.SHOW_AND_MANUAL_READ,
        selectedYearMonthOrYear = null

    )
}
