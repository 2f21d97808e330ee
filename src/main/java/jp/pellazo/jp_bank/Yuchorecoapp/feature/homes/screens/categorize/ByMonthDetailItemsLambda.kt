/*
 * Builds a lazy-list row renderer that draws ByMonthDetailListItem from the item at each index,
 * passing its transaction and category.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components.ByMonthDetailListItem
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummary
import jp.pellazo.jp_bank.Yuchorecoapp.model.session.UnreadSetting

/**
 * Indexes beyond items throw, so the list's count must equal items.size; each row's unread click
 * passes its own transaction.
 */
internal fun ByMonthDetailItemsLambda(
    items: List<ByMonthDetailItem>,
    navController: NavController,
    unreadSetting: UnreadSetting,
    onUnreadClick: (FinancialSummary) -> Unit
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val item = items[index]
    ByMonthDetailListItem(
        item.transaction,
        item.categoryEntity,
        navController,
        unreadSetting,
        { onUnreadClick(item.transaction) }
    )
}
