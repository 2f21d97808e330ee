/*
 * Builds a points row from search results by calling PointsDetailListItem, which takes no currency
 * code, unlike the row used for detail search results.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components

import androidx.compose.runtime.Composable
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummary
import jp.pellazo.jp_bank.Yuchorecoapp.model.session.UnreadSetting

/**
 * Renders a points row.
 */
@Composable
fun SearchPointsDetailListItemContent(
    filteredCountry: FinancialSummary,
    unreadSetting: UnreadSetting,
    onUnreadClick: (FinancialSummary) -> Unit
) {
    // The unread callback is bound to this row's summary, so onUnreadClick learns which entry
    // triggered it.
    PointsDetailListItem(
        filteredCountry,
        unreadSetting,
        SearchPointsDetailListUnreadClick(onUnreadClick, filteredCountry),
    )
}
