/*
 * Builds the per-month list for one account. The summary lists are narrowed with the account
 * predicate, then any periods after the last one holding summaries are dropped. The result
 * replaces financialSummariesByMonth in the state.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import java.time.ZonedDateTime

import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummaryList
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.filterAll

import kotlin.ranges.ClosedRange

class SetFinancialSummariesByMonthState(
    private val financialSummaryList: List<FinancialSummaryList>,
    private val accountId: String,
) : (CreditCardDetailsViewModel.State) -> CreditCardDetailsViewModel.State {

    override fun invoke(state: CreditCardDetailsViewModel.State): CreditCardDetailsViewModel.State {
        var financialSummariesByMonthList = mutableListOf<FinancialSummaryList>()
        val financialSummaryListByAccount =
            financialSummaryList.filterAll(
                FilterFinancialSummariesByAccount(accountId)
            )
        var isContinue = true
        var isFirst = true
        // Stays null only when the narrowed list is empty. In that case the second pass is skipped
        // and the state gets an empty list.
        var omitRangeKey: ClosedRange<ZonedDateTime>? = null

        // Find the last period that has summaries (or the first period if none do)
        financialSummaryListByAccount.map { financialSummary ->
            if (isFirst || financialSummary.allSummaries.size > 0) {
                omitRangeKey = financialSummary.period
                isFirst = false
            }
        }
        // Keep every period up to and including that one
        omitRangeKey?.let { omitRangeKeyNotNull ->
            financialSummaryListByAccount.map { financialSummary ->
                if (isContinue) {
                    financialSummariesByMonthList.add(financialSummary)
                }
                // This check runs after the add, so the matching period is kept. For example, Jan
                // empty, Feb with 3 summaries and Mar empty give key Feb, which keeps Jan and Feb;
                // if all are empty, only Jan is kept.
                if (omitRangeKeyNotNull == financialSummary.period) {
                    isContinue = false
                }
            }
        }
        return state.copy(
            financialSummariesByMonth = financialSummariesByMonthList
        )
    }
}
