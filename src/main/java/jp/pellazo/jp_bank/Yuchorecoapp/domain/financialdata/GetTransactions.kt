/*
 * Turns stored transactions into per-period buckets under the user's current aggregation settings.
 * The session flow and the repository's transaction flow are combined, so a new split is produced
 * whenever the filtered settings or the transaction list changes. Each emission passes the
 * session's start settings and the holiday list to splitByMonth.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.domain.financialdata

import javax.inject.Inject

import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.zonedDataTimeNow
import jp.pellazo.jp_bank.Yuchorecoapp.data.AuthRepository
import jp.pellazo.jp_bank.Yuchorecoapp.data.FinancialDataRepository
import jp.pellazo.jp_bank.Yuchorecoapp.domain.user.GetHolidayList
import jp.pellazo.jp_bank.Yuchorecoapp.domain.util.createAggregationPeriods
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.Transaction
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.TransactionListByPeriod
import jp.pellazo.jp_bank.Yuchorecoapp.model.remoteconfig.HolidayList
import jp.pellazo.jp_bank.Yuchorecoapp.model.session.HowToChangeStartDate

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

import timber.log.Timber

class GetTransactions @Inject constructor(
    private val repository: FinancialDataRepository,
    private val authRepository: AuthRepository,
    private val getHolidayList: GetHolidayList,
) : () -> Flow<List<TransactionListByPeriod>> {
    override fun invoke(): Flow<List<TransactionListByPeriod>> {
        // combine waits until both sources have emitted once, then recomputes with the latest
        // value of each.
        return combine(
            // Only sessions with changed aggregation settings trigger a new split
            authRepository.session.distinctUntilChanged { old, new ->
                old.howToChangeStartDate == new.howToChangeStartDate
                    && old.aggregationStartDay == new.aggregationStartDay
            },
            repository.getTransactions(),
        ) { session, transactions ->
            Timber.d("update transactions")
            val aggregationStartDay = session.aggregationStartDay
            val howToChangeStartDate = session.howToChangeStartDate
            // Called inside the transform, so the holiday list is fetched again on every emission.
            val holidayList = getHolidayList()
            transactions.splitByMonth(
                howToChangeStartDate,
                aggregationStartDay,
                holidayList,
            )
        }
    }

    private fun List<Transaction>.splitByMonth(
        howToChangeStartDate: HowToChangeStartDate,
        aggregationStartDay: Int,
        holidayList: HolidayList,
    ): List<TransactionListByPeriod> {
        // Read on every split, so the periods are anchored to the moment of the split, not to when
        // the flow was collected.
        val now = zonedDataTimeNow()

        // With no transactions, the result is a single empty bucket for the period that contains
        // now.
        return if (isEmpty()) {
            val periods = createAggregationPeriods(
                now,
                now,
                howToChangeStartDate,
                aggregationStartDay,
                holidayList,
            )
            periods.first { it.period.contains(now) }
                .let { listOf(TransactionListByPeriod(it.period, emptyList())) }
        } else {
            // The earliest transaction date is passed along with now, so the requested periods
            // reach back to the oldest transaction.
            val old = minBy { it.date }.date
            val periods = createAggregationPeriods(
                now,
                old,
                howToChangeStartDate,
                aggregationStartDay,
                holidayList,
            )
            // Every period gets a bucket, which is empty if no transaction falls in it; each
            // bucket rescans the whole list.
            periods.map { period ->
                TransactionListByPeriod(
                    period.period,
                    this.filter { period.period.contains(it.date) },
                )
            }
        }
    }
}
