/*
 * Builds a manual-list row by calling DetailListItem with unread display turned off and a click
 * callback bound to the row's summary.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components

import androidx.compose.runtime.Composable
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummary
import jp.pellazo.jp_bank.Yuchorecoapp.model.session.UnreadSetting

/**
 * Renders one row of the manual detail list.
 */
@Composable
fun ManualDetailListItem(
    financialSummary: FinancialSummary,
    currencyCode: String,
    onItemClick: (FinancialSummary) -> Unit
) {
    // With unread fixed to DO_NOT_SHOW, the unread slot gets the no-op action, and the click slot
    // gets a callback that hands this row's summary to onItemClick.
    DetailListItem(
        financialSummary,
        currencyCode,
        UnreadSetting.DO_NOT_SHOW,
        ManualDetailListEmptyAction,
        ManualDetailListItemClick(onItemClick, financialSummary),
    )
}
