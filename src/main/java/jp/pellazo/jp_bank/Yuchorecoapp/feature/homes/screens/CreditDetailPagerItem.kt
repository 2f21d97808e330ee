package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue

import com.google.accompanist.pager.PagerScope

import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Account
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummaryList

import kotlin.jvm.internal.Ref

/**
 * Pager page content that renders the credit header for one page of per-account financial
 * summaries.
 */
internal class CreditDetailPagerItem(
    private val accountInfo: Account,
    private val creditCardDetailsViewModel: CreditCardDetailsViewModel,
    private val currentPageData: Ref.ObjectRef<FinancialSummaryList>,
    private val setDetailInOutTextValue: (String) -> Unit,
    private val financialSummariesByAccountDelegate: State<List<FinancialSummaryList>>,
) : Function4<PagerScope, Int, Composer, Int, Unit> {

    override fun invoke(
        pagerScope: PagerScope,
        pageIndex: Int,
        composer: Composer,
        changed: Int
    ) {
        val financialSummariesByAccount by financialSummariesByAccountDelegate
        // Throws if pageIndex is at or beyond the list size, so the pager's page count must follow
        // this list.
        val financialData = financialSummariesByAccount[pageIndex]

        val totalCurrentMoneyValue = accountInfo.currentBalance

        // The total is the sum of every summary amount on this page, for example 1000 plus 2500
        // gives 3500.
        val totalDetailInAmount = financialData.allSummaries.sumOf {
            it.amount
        }

        //header
        val header: @Composable () -> Unit = {
            CreditHeader(
                creditCardDetailsViewModel = creditCardDetailsViewModel,
                accountInfo = accountInfo,
                year = financialData.startYear,
                month = financialData.startMonth,
                totalCurrentMoney = totalCurrentMoneyValue,
                totalIncome = totalDetailInAmount,
                detailInOut = currentPageData.element.allSummaries,
                detailInOutTextValue = setDetailInOutTextValue
            )
        }
        // A composable lambda is compiled to (Composer, Int) -> Unit, so it runs on the pager's composer.
        @Suppress("UNCHECKED_CAST")
        (header as (Composer, Int) -> Unit)(composer, 0)
    }
}
