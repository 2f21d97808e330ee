/*
 * Groups transactions under an inclusive date range and exposes the calendar fields of both range
 * ends, which are computed once at construction in each end's own zone. filter returns a copy that
 * keeps the same period.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata

import java.time.ZonedDateTime

data class TransactionListByPeriod(
    val period: ClosedRange<ZonedDateTime>,
    val transactionList: List<Transaction>,
) {

    val startYear = period.start.year
    val startMonth = period.start.monthValue
    val startDay = period.start.dayOfMonth
    val endYear = period.endInclusive.year
    val endMonth = period.endInclusive.monthValue
    val endDay = period.endInclusive.dayOfMonth

    fun filter(predicate: (Transaction) -> Boolean): TransactionListByPeriod {
        return copy(transactionList = transactionList.filter(predicate))
    }

    fun isNotEmpty(): Boolean {
        return transactionList.isNotEmpty()
    }

    companion object {

        /**
         * Both ends come from now() when the companion is first initialised, so the date fields of
         * EMPTY stay fixed at that moment.
         */
        val EMPTY = TransactionListByPeriod(
            period = ZonedDateTime.now()..ZonedDateTime.now(),
            transactionList = emptyList()
        )
    }
}
