package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerScope
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Account
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummaryList
import kotlin.jvm.internal.Ref

@OptIn(ExperimentalPagerApi::class)
internal class BankDetailPagerContent(
    private val bankDetailsViewModel: BankDetailsViewModel,
    private val currentPageData: Ref.ObjectRef<FinancialSummaryList?>,
    private val accountInfo: Account?,
    private val setDetailInOutTextValue: (String?) -> Unit,
    private val financialSummariesByAccount: State<List<FinancialSummaryList?>>
) : @Composable (PagerScope, Int) -> Unit {
    @Composable
    override fun invoke(horizontalPagerScope: PagerScope, page: Int) {
        val summaries = financialSummariesByAccount.value
        // A page index past the end of the list yields null rather than throwing.
        val summary = summaries.getOrNull(page)
        
        // Remaining balance is the account's current balance plus this page's summary balance, and
        // stays null when the page has no summary.
        val remainingBalance = summary?.let { 
            val balance = it.balance
            // Throws if a summary exists but no account was passed in.
            val currentBalance = accountInfo!!.currentBalance
            val calculatedBalance = currentBalance + balance
            calculatedBalance
        }

        BankHeader(
            bankDetailsViewModel = bankDetailsViewModel,
            summaries = currentPageData.element!!.allSummaries,
            accountInfo = accountInfo,
            remainingBalance = remainingBalance,
            setDetailInOutTextValue = setDetailInOutTextValue
        )
    }
}
