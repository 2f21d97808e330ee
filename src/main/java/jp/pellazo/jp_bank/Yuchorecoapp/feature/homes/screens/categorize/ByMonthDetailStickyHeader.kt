/*
 * Returns a sticky-header lambda that captures the given year and month and draws
 * ByMonthDetailListHeader, so new values need a fresh lambda.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.components.ByMonthDetailListHeader

internal fun ByMonthDetailStickyHeader(
    selectedYear: Int,
    selectedMonth: Int
): @Composable LazyItemScope.() -> Unit = {
    ByMonthDetailListHeader(
        year = selectedYear,
        month = selectedMonth,
    )
}
