package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.State

import com.google.accompanist.pager.PagerScope

import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Account
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.AccountSubType
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummaryList

import kotlin.jvm.internal.Ref

internal class SecuritiesCashHeaderPage(
    private val account: Account,
    private val securityCashDetailsViewModel: SecurityCashDetailsViewModel,
    private val currentPageData: Ref.ObjectRef<FinancialSummaryList>,
    private val setDetailInOutTextValue: (String) -> Unit,
    private val financialSummariesByAccount: State<List<FinancialSummaryList>>,
) : Function4<PagerScope, Int, Composer, Int, Unit> {
    override fun invoke(
        `$this$HorizontalPager`: PagerScope,
        currentPage: Int,
        `$composer`: Composer,
        `$changed`: Int,
    ) {
        var `$dirty` = `$changed`
        // Page index stability is unknown from the caller, so it is checked here and recorded as
        // changed or unchanged.
        if ((`$changed` and 112) == 0) {
            `$dirty` =
                `$dirty` or if (`$composer`.changed(currentPage)) 32 else 16
        }
        // Skips only when the page index is unchanged and the caller allows skipping; otherwise
        // the header is rebuilt for the new page.
        if ((`$dirty` and 721) != 144 || !`$composer`.skipping) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    -1961190347,
                    `$changed`,
                    -1,
                    "jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.SecuritiesCashDetailScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SecuritiesCashDetail.kt:271)"
                )
            }
            var displayBalance: Double
            // Brokerage cash shows the account balance as is; other subtypes add the current
            // page's summary balance to it.
            if (account.accountSubtype
                == AccountSubType.BrokerageCash
            ) {
                displayBalance = account.currentBalance
            } else {
                val baseBalance = account.currentBalance
                // Throws if the current page is past the end of the summaries list, so the pager's
                // page count must not exceed it.
                val todayData =
                    financialSummariesByAccount.value.get(currentPage)
                val dailyChange = todayData.balance
                // Example: base balance 1000.0 with a page summary balance of 250.0 displays
                // 1250.0.
                displayBalance = dailyChange + baseBalance
            }
            SecuritiesCashHeader(
                securityCashDetailsViewModel = securityCashDetailsViewModel,
                transactions = currentPageData.element.allSummaries,
                account = account,
                balance = displayBalance,
                detailInOutTextLabel = setDetailInOutTextValue,
                `$composer`,
                584,
                0
            )
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            `$composer`.skipToGroupEnd()
        }
    }
}
