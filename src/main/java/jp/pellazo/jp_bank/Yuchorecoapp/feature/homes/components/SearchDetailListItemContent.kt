/*
 * Builds one search-result row by passing the summary, currency code and unread setting to
 * DetailListItem, together with two callbacks bound to that summary.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummary
import jp.pellazo.jp_bank.Yuchorecoapp.model.session.UnreadSetting

/**
 * Renders a search row.
 */
@Composable
fun SearchDetailListItemContent(
    filteredCountry: FinancialSummary,
    currencyCode: String,
    unreadSetting: UnreadSetting,
    onUnreadClick: (FinancialSummary) -> Unit,
    navController: NavController
) {
    // Wraps onUnreadClick so the row's unread action, which takes no parameters, still reports
    // this summary.
    val it: () -> Unit = SearchDetailListUnreadClick(onUnreadClick, filteredCountry)
    // The last callback opens the transaction screen for this summary, so each row carries its own
    // navigation target.
    DetailListItem(
        filteredCountry,
        currencyCode,
        unreadSetting,
        it,
        SearchDetailListOpenTransaction(navController, filteredCountry),
    )
}
