package jp.pellazo.jp_bank.Yuchorecoapp.domain.util

import java.time.ZonedDateTime

import kotlin.ranges.ClosedRange

/**
 * Monthly or yearly aggregation window; repYear/repMonth label the period, period holds its
 * inclusive bounds.
 */
data class AggregationPeriod(
    val repYear: Int,
    val repMonth: Int,
    val period: ClosedRange<ZonedDateTime>
)
