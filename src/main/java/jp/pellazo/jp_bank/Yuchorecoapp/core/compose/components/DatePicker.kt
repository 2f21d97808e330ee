/*
 * Opens the platform date dialog preset to a given date, with an optional upper limit, and reports
 * the picked day with a one-based month.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components

import android.app.DatePickerDialog
import android.content.Context

import java.time.ZonedDateTime

fun showDatePicker(
    context: Context,
    default: ZonedDateTime,
    maxDate: Long? = null,
    onDateSelect: (year: Int, month: Int, date: Int) -> Unit,
) {
    // DatePickerDialog months are zero-based
    val dialog = DatePickerDialog(
        context,
        { _, year, month, date -> onDateSelect(year, month + 1, date) },
        default.year,
        default.monthValue - 1,
        default.dayOfMonth,
    )
    // maxDate is in epoch milliseconds, as DatePicker expects. When it is null, no upper limit is
    // set.
    maxDate?.run { dialog.datePicker.maxDate = maxDate }
    dialog.show()
}
