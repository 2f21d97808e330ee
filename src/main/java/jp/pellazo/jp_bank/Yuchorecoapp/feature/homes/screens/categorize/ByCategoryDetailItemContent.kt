/*
 * Renders one row of the category detail list. It takes the item at index and passes its
 * transaction, nameJa, navigation and unread setting to ByMonthDetailListItem.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components.ByMonthDetailListItem
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummary
import jp.pellazo.jp_bank.Yuchorecoapp.model.session.UnreadSetting

/**
 * 分類・詳細画面 LazyColumn の明細行表示 Composable
 */
@Composable
internal fun ByCategoryDetailItemContent(
    items: List<ByMonthDetailItem>,
    index: Int,
    nameJa: String,
    navController: NavController,
    unreadSetting: UnreadSetting,
    onUnreadClick: (FinancialSummary) -> Unit
) {
    // The index must lie within items, because an out-of-range index throws.
    val result = items[index]
    // The unread callback is wrapped so that onUnreadClick receives this row's transaction.
    ByMonthDetailListItem(
        result.transaction,
        nameJa,
        navController,
        unreadSetting,
        byCategoryDetailUnreadClick(result, onUnreadClick)
    )
}
