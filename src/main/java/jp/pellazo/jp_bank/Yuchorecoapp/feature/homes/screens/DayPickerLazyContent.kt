/*
 * Fills a lazy list with one full-width radio row per value in daysOfMonth, marking the row equal
 * to selectedDay; tapping a row passes its day to both callbacks.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.TextRadioButton

private class DayPickerLazyContent(
    private val selectedDay: Int,
    private val setSelectedDay: (Int) -> Unit,
    private val onDaySelect: (Int) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(daysOfMonth.toList()) { day ->
            val isSelected = selectedDay == day
            val label = getDayLabel(day)
            // Remembered per row, keyed on both callbacks and the day, so the lambda is rebuilt
            // only when one of them changes; the local setter runs before onDaySelect.
            val onSelect = remember(setSelectedDay, day, onDaySelect) {
                {
                    setSelectedDay(day)
                    onDaySelect(day)
                }
            }
            // Padding is set on the start side only, with none at the end.
            TextRadioButton(
                selected = isSelected,
                title = label,
                modifier = Modifier.fillMaxWidth(),
                padding = PaddingValues(start = 16.dp, top = 8.dp, bottom = 8.dp),
                onSelected = onSelect,
            )
        }
    }
}
