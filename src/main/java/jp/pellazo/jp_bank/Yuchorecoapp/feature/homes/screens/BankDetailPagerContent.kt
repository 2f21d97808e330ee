/*
 * Renders one pager page by computing a total for that page and passing it, with the page's
 * summaries and the account, to BankHeader.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerScope
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Account
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummaryList

@OptIn(ExperimentalPagerApi::class)
@Composable
internal fun PagerScope.BankDetailPagerContent(
    bankDetailsViewModel: BankDetailsViewModel,
    currentPageData: FinancialSummaryList?,
    accountInfo: Account?,
    setDetailInOutTextValue: (String?) -> Unit,
    financialSummariesByAccount: State<List<FinancialSummaryList?>>,
    page: Int,
) {
    val summaries = financialSummariesByAccount.value
    // getOrNull turns an out-of-range page into a null summary, so totalValue becomes null instead
    // of throwing.
    val summary = summaries.getOrNull(page)
    
    val remainingBalance = summary?.let { 
        val balance = it.balance
        val currentBalance = accountInfo!!.currentBalance
        // For example, a summary balance of 500 with a current balance of 1000 gives 1500.
        val calculatedBalance = currentBalance + balance
        calculatedBalance
    }

    // currentPageData and accountInfo must be non-null here, or the !! operators throw.
    BankHeader(
        bankDetailsViewModel = bankDetailsViewModel,
        details = currentPageData!!.allSummaries,
        accountDetail = accountInfo!!,
        totalValue = remainingBalance,
        setDetailInOutTextValue = setDetailInOutTextValue
    )
}
