/*
 * Builds one header page by adding the account's current balance to the balance of this page's
 * summary, then passing that total with the page's summaries to PointsHeader.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.google.accompanist.pager.PagerScope
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Account
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummaryList

@Composable
fun PagerScope.PointsHeaderPage(
    accountInfo: Account,
    pointDetailsViewModel: PointDetailsViewModel,
    currentPageData: FinancialSummaryList,
    setDetailInOutTextValue: (String) -> Unit,
    financialSummariesByAccount: State<List<FinancialSummaryList>>,
    page: Int,
) {
    // page must index into the state's list, and reading .value recomposes this page when that
    // list changes.
    val currentBalance =
        accountInfo.currentBalance + financialSummariesByAccount.value[page].balance

    PointsHeader(
        pointDetailsViewModel,
        currentPageData.allSummaries,
        accountInfo,
        currentBalance,
        setDetailInOutTextValue = setDetailInOutTextValue
    )
}
