/*
 * Narrows the summary lists to one account, cuts off the trailing periods that have no summaries,
 * and stores the result as the state's financialSummariesByMonth; each instance applies a fixed
 * list and account.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import java.time.ZonedDateTime
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummaryList
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.filterAll

internal class FinancialSummariesByMonthStateUpdate(private val list: List<FinancialSummaryList>, private val accountId: String) :Function1<DigitalMoneyDetailsViewModel.State,DigitalMoneyDetailsViewModel.State>{

    override fun invoke(state: DigitalMoneyDetailsViewModel.State): DigitalMoneyDetailsViewModel.State {
        val summary = list.filterAll { it.accountId == accountId }.let { allSummaries ->
            val filteredSummaries = mutableListOf<FinancialSummaryList>()
            // Keep entries up to the last period that has summaries (the first period if none has)
            var terminateBlock: ClosedRange<ZonedDateTime>? = null
            var isFirst = true
            allSummaries.forEach {
                // isFirst is cleared after the first hit, so the first entry always sets
                // terminateBlock and later entries replace it only when they hold summaries; e.g.
                // periods A(empty), B(summaries), C(empty) end with terminateBlock = B.
                if (it.allSummaries.isNotEmpty() || isFirst) {
                    terminateBlock = it.period
                    isFirst = false
                }
            }
            // An empty filtered list leaves terminateBlock null, so the state gets an empty list.
            if (terminateBlock != null) {
                isFirst = true
                allSummaries.forEach {
                    if (isFirst) {
                        filteredSummaries.add(it)
                    }
                    // The entry is added before this check, so the matching period is kept; A, B,
                    // C yields A and B, and copying stops at the first entry with that period.
                    if (terminateBlock == it.period) {
                        isFirst = false
                    }
                }
            }
            filteredSummaries
        }

        return state.copy(financialSummariesByMonth = summary)
    }
}
