/*
 * Renders one pager page as a DigitalHeader, adding the account's current balance to that page's
 * summary balance. Header rows come from currentPageData's element, read at composition, not from
 * pageIndex.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.google.accompanist.pager.PagerScope
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Account
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummaryList
import kotlin.jvm.internal.Ref

internal class PagerHeaderContent(private val accountInfo: Account, private val digitalMoneyDetailsViewModel: DigitalMoneyDetailsViewModel, private val currentPageData:
Ref.ObjectRef<FinancialSummaryList>, private val setDetailInOutTextValue: (String) -> Unit, private val financialSummariesByAccountDelegate: State<List<FinancialSummaryList>> )
    : @Composable (PagerScope, Int) -> Unit {
    @Composable
    override fun invoke(
        pagerScope: PagerScope,
        pageIndex: Int,
    ) {
        // pageIndex must index the summaries list, or the lookup throws; a current balance of 1000
        // and a page balance of 250 give 1250.
        val totalSavingBalance = accountInfo.currentBalance + financialSummariesByAccountDelegate.value[pageIndex].balance
            DigitalHeader(digitalMoneyDetailsViewModel = digitalMoneyDetailsViewModel,  currentPageData.element.allSummaries,  account = accountInfo, totalValue = totalSavingBalance,setDetailInOutTextValue)

    }

}
