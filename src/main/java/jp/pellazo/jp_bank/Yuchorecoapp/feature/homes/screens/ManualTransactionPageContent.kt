/*
 * Composable pager page that renders a header for the given page index. It picks that page's
 * summary list and asks the view model for the amount. It formats the amount in the account's
 * currency and builds two header actions from the nav controller and account id.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.google.accompanist.pager.PagerScope
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.toStringMoney
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Account
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummaryList

@Composable
internal fun PagerScope.ManualTransactionPageContent(
    manualTransactionViewModel: ManualTransactionDetailViewModel,
    manualFinancialSummaries: List<FinancialSummaryList>,
    manualAccount: Account?,
    navController: NavController,
    accountId: String,
    page: Int,
) {
    // getOrNull yields null for an out-of-range page (for example page 3 with two lists), so
    // calcAmount receives a nullable summary.
    val transactionSummary = manualFinancialSummaries.getOrNull(page)
    val account = manualAccount
    val amount = manualTransactionViewModel.calcAmount(transactionSummary, account)
    // Without an account, the title is empty and toStringMoney receives a null currency.
    val title = account?.institutionAccountName.orEmpty()
    Header(
        accountName = title,
        cashValue = amount.toStringMoney(account?.currency),
        onBalanceChange = HeaderFirstAction(navController, accountId),
        onDetailChange = HeaderSecondAction(navController, accountId)
    )
}
