/*
 * Turns the stream of stored financial summaries into period-by-period lists, grouped by month or
 * by year, for display. Calling the use case with a Param recomputes the result whenever the
 * repository emits a new list or the session's start-date settings change. Each recomputation
 * reads the holiday list and the out-of-scope preference, filters the summaries, and then cuts
 * them into periods built from the start day and the change rule. Each period carries its own
 * summaries plus a running balance accumulated across periods in the order the period builder
 * returns them.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata

import java.time.ZonedDateTime
import javax.inject.Inject
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.zonedDataTimeNow
import jp.pellazo.jp_bank.Yuchorecoapp.data.AuthRepository
import jp.pellazo.jp_bank.Yuchorecoapp.data.FinancialDataRepository
import jp.pellazo.jp_bank.Yuchorecoapp.data.remote.TokenStore
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetHolidayList
import jp.pellazo.jp_bank.Yuchorecoapp.domain.util.AggregationPeriod
import jp.pellazo.jp_bank.Yuchorecoapp.domain.util.createAggregationPeriods
import jp.pellazo.jp_bank.Yuchorecoapp.domain.util.createAggregationPeriodsByYear
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.ByMonthOrYear
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.CategoryType
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummary
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummaryList
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummaryList.Year
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.FinancialSummaryList.YearMonth
import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.HolidayList
import jp.pellazo.jp_bank.Yuchorecoapp.model.session.HowToChangeStartDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import timber.log.Timber

/**
 * Implemented as a function type, so callers invoke the instance directly with a Param.
 */
class GetFinancialSummaries @Inject constructor(
    private val repository: FinancialDataRepository,
    private val authRepository: AuthRepository,
    private val tokenStore: TokenStore,
    private val getHolidayList: GetHolidayList
) : (GetFinancialSummaries.Param) -> Flow<List<FinancialSummaryList>> {

    /**
     * A monthOrYear of ByYear selects yearly grouping; null or any other value falls back to
     * monthly grouping.
     */
    data class Param(
        val containsOutOfScope: Boolean,
        val monthOrYear :ByMonthOrYear?,
    )

    /**
     * The session flow is deduplicated on the two start-date fields only, so other session changes
     * do not trigger a recount; combine recomputes on each new value from either flow once both
     * have emitted at least once.
     */
    override operator fun invoke(param: Param): Flow<List<FinancialSummaryList>> =
        authRepository.session
            // 集計開始日の設定が変わったときだけ再集計する
            .distinctUntilChanged { old, new ->
                old.howToChangeStartDate == new.howToChangeStartDate
                        && old.aggregationStartDay == new.aggregationStartDay
            }
            .combine(repository.getFinancialSummaries()) { session, list ->
                Timber.d("update financial summaries")
                val startDay = session.aggregationStartDay
                val howToChangeStartDate = session.howToChangeStartDate
                // Read on every recomputation, so the periods use the holiday list current at that
                // moment.
                val holidayList = getHolidayList()
                // Out-of-scope entries are kept only when the caller asks for them and the stored
                // setting also allows them; if either is false they are hidden.
                val containsOutOfScope = param.containsOutOfScope && tokenStore.getShowOutOfScopeOfAggregation()
                list
                    .filterCategory(containsOutOfScope)
                    .run {
                        if (param.monthOrYear == ByMonthOrYear.ByYear) {
                            splitByYear(
                                howToChangeStartDate,
                                startDay,
                                holidayList
                            )
                        } else {
                            splitByMonth(howToChangeStartDate, startDay, holidayList)
                        }
                    }
            }

    /**
     * 表示するカテゴリタイプをフィルターする
     */
    private fun List<FinancialSummary>.filterCategory(containsOutOfScope: Boolean)
        : List<FinancialSummary>
    {
        // When out-of-scope items are hidden, entries in the Other category and entries that are
        // not yen are both removed; otherwise the list passes through unchanged.
        return if (!containsOutOfScope) {
            this.filter { it.categoryType != CategoryType.Other && it.isJpy }
        } else this
    }

    /**
     * 集計開始日をもとに月区切りで集計する
     */
    private fun List<FinancialSummary>.splitByMonth(
        howToChangeStartDate: HowToChangeStartDate,
        startDay: Int,
        holidayList: HolidayList,
    ): List<FinancialSummaryList> {

        // Read once, so every period built in this call is bounded by the same instant.
        val currentTime = zonedDataTimeNow()

        // With no summaries there is no oldest date, so a single empty period around now is
        // produced with balance 0, and the result is never an empty list.
        val list = if (this.isEmpty()) {
            // first throws if none of the generated periods contains currentTime.
            val data = createAggregationPeriods(
                latestDate = currentTime,
                oldestDate = currentTime,
                howToChange = howToChangeStartDate,
                startDay = startDay,
                holidayList = holidayList
            ).first { it.period.contains(currentTime) }
            listOf(
                FinancialSummaryList(
                    period = data.period,
                    balance = 0.0,
                    allSummaries = listOf(),
                    repYearMonth = YearMonth(data.repYear, data.repMonth),
                    repYear = Year(data.repYear)
                )
            )
        } else {
            // The list is non-empty in this branch, so minDate cannot be null and the !! below
            // cannot fail.
            val minDate = this.minByOrNull { it.date }
            // Running total that is mutated while map runs; List.map visits periods in list order,
            // and this order fixes each balance.
            var cumulativeAmount = 0.0
            // minDateに応じて必要な集計期間を計算する
            createAggregationPeriods(
                latestDate = currentTime,
                oldestDate = minDate!!.date,
                howToChange = howToChangeStartDate,
                startDay = startDay,
                holidayList = holidayList
            )
                .map { period ->
                    val financialSummaries = this.filter { it.date in period.period }
                    // A summary is listed under every period whose range contains its date; a
                    // summary in no range is dropped. The balance is taken before this period's
                    // amounts are subtracted. For example, if the first two periods sum to 100 and
                    // 50, their balances are 0 and -100, and a third period gets -150.
                    FinancialSummaryList(
                        period = period.period,
                        balance = cumulativeAmount,
                        allSummaries = financialSummaries,
                        repYearMonth = YearMonth(period.repYear, period.repMonth),
                        repYear = Year(period.repYear)
                    ).also {
                        // Subtracting after the object is built means the next period sees this
                        // period's total.
                        cumulativeAmount -= financialSummaries.sumOf { fs -> fs.amount }
                    }
                }
        }
        return list
    }

    /**
     * 集計開始日をもとに年区切りで集計する
     */
    private fun List<FinancialSummary>.splitByYear(
        howToChangeStartDate: HowToChangeStartDate,
        startDay: Int,
        holidayList: HolidayList,
    ): List<FinancialSummaryList> {

        // Same steps as splitByMonth, except the periods come from createAggregationPeriodsByYear.
        val currentTime = zonedDataTimeNow()

        val list = if (this.isEmpty()) {
            val data =
                createAggregationPeriodsByYear(
                    latestDate = currentTime,
                    oldestDate = currentTime,
                    howToChange = howToChangeStartDate,
                    startDay = startDay,
                    holidayList = holidayList
                )
                    .first { it.period.contains(currentTime) }
            // repYearMonth is still filled from the period's repMonth, even though grouping is
            // yearly.
            listOf(
                FinancialSummaryList(
                    period = data.period,
                    balance = 0.0,
                    allSummaries = listOf(),
                    repYearMonth = YearMonth(data.repYear, data.repMonth),
                    repYear = Year(data.repYear)
                )
            )
        } else {
            // The list is non-empty here, so the !! on minDate below cannot fail.
            val minDate = this.minByOrNull { it.date }
            var cumulativeAmount = 0.0
            // minDateに応じて必要な集計期間を計算する
            createAggregationPeriodsByYear(
                latestDate = currentTime,
                oldestDate = minDate!!.date,
                howToChange = howToChangeStartDate,
                startDay = startDay,
                holidayList = holidayList
            )
                .map { period ->
                    val financialSummaries = this.filter { it.date in period.period }
                    // The balance follows the same rule as the monthly case: the negated sum of
                    // all earlier periods' amounts.
                    FinancialSummaryList(
                        period = period.period,
                        balance = cumulativeAmount,
                        allSummaries = financialSummaries,
                        repYearMonth = YearMonth(period.repYear, period.repMonth),
                        repYear = Year(period.repYear)
                    )
                        .also {
                            // Runs after construction, so this year's total affects only later
                            // periods.
                            cumulativeAmount -= financialSummaries.sumOf { fs -> fs.amount }
                        }
                }
        }
        return list
    }
}
