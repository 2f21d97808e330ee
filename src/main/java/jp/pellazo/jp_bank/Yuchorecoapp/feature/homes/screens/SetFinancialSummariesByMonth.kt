/*
 * Keeps this account's summary lists from the start up to a cut-off period and stores them as
 * financialSummaries. The account's lists come from filterAll with
 * FilterFinancialSummariesByAccount. A first pass picks the cut-off, and a second pass copies
 * entries until it reaches that period, so empty lists after the last non-empty one are dropped.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import java.time.ZonedDateTime
import kotlin.ranges.ClosedRange
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummaryList
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.filterAll

internal class SetFinancialSummariesByMonth(
    private val summaries: List<FinancialSummaryList>,
    private val accountId: String,
) : Function1<PointDetailsViewModel.State, PointDetailsViewModel.State> {
    override fun invoke(state: PointDetailsViewModel.State): PointDetailsViewModel.State {
        val summariesByMonth = mutableListOf<FinancialSummaryList>()
        var isMonth: Boolean = true;

        val accountSummaries = summaries.filterAll(FilterFinancialSummariesByAccount(accountId))
        var earliestMonth: ClosedRange<ZonedDateTime>? = null
        var isBefore: Boolean = true;
        // The first entry always counts; after that only entries with summaries.
        // The last counted period is kept as the end of the list.
        accountSummaries.forEach { financialSummaryList ->
            if (!(financialSummaryList.allSummaries.size > 0 || isBefore)) {
                return@forEach
            }

            isBefore = false
            earliestMonth = financialSummaryList.period
        }

        // With no entries for the account the cut-off stays null, and an empty list is stored.
        // Example: periods A (empty), B (2 summaries), C (empty) give cut-off B and result A, B.
        earliestMonth?.let { endMonth ->
            accountSummaries.forEach { summary ->
                if (isMonth) {
                    summariesByMonth.add(summary)
                }

                // The match is by period equality, so copying stops after the first entry holding
                // that period.
                if (endMonth == summary.period) {
                    isMonth = false
                }
            }
        }

        return state.copy(
            financialSummaries = summariesByMonth,
        )
    }
}
