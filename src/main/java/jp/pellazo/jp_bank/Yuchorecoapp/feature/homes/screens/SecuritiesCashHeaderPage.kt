package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Account
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.AccountSubType
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummaryList

/**
 * One page of the securities cash header pager.
 */
@Composable
internal fun SecuritiesCashHeaderPage(
    account: Account,
    currentPage: Int,
    securityCashDetailsViewModel: SecurityCashDetailsViewModel,
    currentPageData: FinancialSummaryList,
    setDetailInOutTextValue: (String) -> Unit,
    financialSummariesByAccount: State<List<FinancialSummaryList>>,
) {
    // BrokerageCash accounts show currentBalance as it is; every other subtype adds the balance of
    // the summary at currentPage to it.
    var displayBalance: Double
    if (account.accountSubtype
        == AccountSubType.BrokerageCash
    ) {
        displayBalance = account.currentBalance
    } else {
        val baseBalance = account.currentBalance
        val todayData =
            financialSummariesByAccount.value.get(currentPage)
        val dailyChange = todayData.balance
        // For example, a currentBalance of 1000 and a summary balance of 250 give a displayed
        // 1250.
        displayBalance = dailyChange + baseBalance
    }
    // The shown total comes from financialSummariesByAccount, while the detail rows come from
    // currentPageData.
    SecuritiesCashHeader(
        securityCashDetailsViewModel = securityCashDetailsViewModel,
        details = currentPageData.allSummaries,
        account = account,
        totalValue = displayBalance,
        setDetailInOutTextValue = setDetailInOutTextValue,
    )
}
