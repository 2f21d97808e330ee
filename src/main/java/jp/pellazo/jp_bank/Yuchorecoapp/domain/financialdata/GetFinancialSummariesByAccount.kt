/*
 * Turns the repository's stream of per-account financial summaries into a list of aggregation
 * periods, each holding its matching summaries and a running balance. splitByMonth maps every
 * emission. It reads the current time and builds periods from the earliest summary date up to now.
 * With no data, it returns a single zero-balance period that contains now.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata

import javax.inject.Inject
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.zonedDataTimeNow
import jp.pellazo.jp_bank.Yuchorecoapp.data.FinancialDataRepository
import jp.pellazo.jp_bank.Yuchorecoapp.domain.util.createAggregationPeriods
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummary
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummaryList
import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.HolidayList
import jp.pellazo.jp_bank.Yuchorecoapp.model.session.HowToChangeStartDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetFinancialSummariesByAccount @Inject constructor(
    private val repository: FinancialDataRepository,
) : () -> Flow<List<FinancialSummaryList>> {
    /**
     * Each value the repository flow emits is regrouped on its own, so the current time is read
     * again for every emission.
     */
    override operator fun invoke(): Flow<List<FinancialSummaryList>> {
        return repository.getFinancialSummariesByAccount().map(::splitByMonth)
    }

    private fun splitByMonth(summaries: List<FinancialSummary>): List<FinancialSummaryList> {
        val now = zonedDataTimeNow()
        if (summaries.isEmpty()) { // データがゼロの場合だけ集計期間を計算
            // minBy below throws on an empty list, so this branch returns early. first picks the
            // period that contains now and throws NoSuchElementException if none does.
            val period = createAggregationPeriods(now, now, HowToChangeStartDate.NO_CHANGE, 1, HolidayList(emptyMap()))
                .first {
                    now in it.period
                }
            return listOf(
                FinancialSummaryList(
                    period = period.period,
                    balance = 0.00,
                    allSummaries = listOf(),
                    repYearMonth = FinancialSummaryList.YearMonth(
                        year = period.repYear,
                        month = period.repMonth,
                    ),
                    repYear = FinancialSummaryList.Year(
                        year = period.repYear,
                    )
                )
            )
        }
        // The earliest date bounds the periods built on the next line, which uses the same fixed
        // arguments as the empty branch. A summary dated outside every returned period appears in
        // no entry.
        val earliest = summaries.minBy(FinancialSummary::date).date
        val periods = createAggregationPeriods(now, earliest, HowToChangeStartDate.NO_CHANGE, 1, HolidayList(emptyMap()))
        // Running balance: each month starts from the negated sum of all newer months
        var amount = 0.00
        // Balance example: if the periods' sums are 100, -30 and 50 in list order, the balances
        // are 0, -100 and -70, because each entry takes amount before also subtracts that entry's
        // own sum.
        return periods.map { period ->
            val matchFinancialSummary = summaries.filter { period.period.contains(it.date) }
                .sortedByDescending(FinancialSummary::date)
            FinancialSummaryList(
                period = period.period,
                balance = amount,
                allSummaries = matchFinancialSummary,
                repYearMonth = FinancialSummaryList.YearMonth(
                    year = period.repYear,
                    month = period.repMonth,
                ),
                repYear = FinancialSummaryList.Year(
                    year = period.repYear,
                ),
            ).also { amount -= matchFinancialSummary.sumOf(FinancialSummary::amount) }
        }
    }
}
