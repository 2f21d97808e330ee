/*
 * Renders one pager page: it totals the amounts of the summaries at pageIndex in the shared
 * per-account list and hands that total, the account balance and the start year and month to
 * CreditHeader.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue

import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Account
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummaryList

@Composable
internal fun CreditDetailPagerItem(
    accountInfo: Account,
    creditCardDetailsViewModel: CreditCardDetailsViewModel,
    currentPageData: FinancialSummaryList,
    setDetailInOutTextValue: (String) -> Unit,
    financialSummariesByAccountDelegate: State<List<FinancialSummaryList>>,
    pageIndex: Int,
) {
    val financialSummariesByAccount by financialSummariesByAccountDelegate
    // Throws IndexOutOfBoundsException when pageIndex is out of range.
    val financialData = financialSummariesByAccount[pageIndex]

    val totalCurrentMoneyValue = accountInfo.currentBalance

    // Amounts 1200 and 800 give a total of 2000. The detail rows shown come from currentPageData,
    // not from this entry.
    val totalDetailInAmount = financialData.allSummaries.sumOf {
        it.amount
    }

    CreditHeader(
        creditCardDetailsViewModel = creditCardDetailsViewModel,
        account = accountInfo,
        yearValue = financialData.startYear,
        monthValue = financialData.startMonth,
        amountBalance = totalCurrentMoneyValue,
        totalValue = totalDetailInAmount,
        details = currentPageData.allSummaries,
        setDetailInOutTextValue = setDetailInOutTextValue
    )
}
