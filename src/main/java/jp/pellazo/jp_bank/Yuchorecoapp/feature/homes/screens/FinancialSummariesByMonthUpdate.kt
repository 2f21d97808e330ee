/*
 * Cuts one account's summary lists after the last list that has summaries, dropping trailing empty
 * periods, and stores the kept lists, in order, as roundedFinancialSummaryList in a copy of the
 * State.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import java.time.ZonedDateTime
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.SecurityCashDetailsViewModel.State
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummaryList
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.filterAll
import kotlin.ranges.ClosedRange

internal class FinancialSummariesByMonthUpdate(
    private val summaryLists: List<FinancialSummaryList>,
    private val accountId: String
) : (State) -> State {
    override fun invoke(state: State): State {
        val roundedFinancialSummaries = mutableListOf<FinancialSummaryList>()
        val filteredLists = summaryLists.filterAll {
            it.accountId == accountId
        }
        // The cut-off is the last period that has summaries, or the first period if none has any
        var isInitialLoad = true
        // Stays null only if filtering leaves no lists, which yields an empty result.
        var filteredPeriod: ClosedRange<ZonedDateTime>? = null
        for (financialSummaryList in filteredLists) {
            // With summary counts 3, 0, 2, 0 the cut-off becomes the third list's period.
            if (financialSummaryList.allSummaries.size > 0 || isInitialLoad) {
                isInitialLoad = false
                filteredPeriod = financialSummaryList.period
            }
        }
        var addFinancialSummary = true
        if (filteredPeriod != null) {
            for (financialSummaryList in filteredLists) {
                if (addFinancialSummary) {
                    roundedFinancialSummaries.add(financialSummaryList)
                }
                // Checked after adding, so the cut-off list is kept: counts 3, 0, 2, 0 keep three
                // lists.
                if (filteredPeriod == financialSummaryList.period) {
                    addFinancialSummary = false
                }
            }
        }

        return state.copy(roundedFinancialSummaryList = roundedFinancialSummaries)
    }
}
