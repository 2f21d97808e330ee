/*
 * Opens a date picker that starts on the current registration date, and a picked date goes through
 * RegistrationDatePickedAction to setRegistrationDate.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import android.content.Context

import androidx.compose.runtime.State

import java.time.ZonedDateTime

import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.showDatePicker
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.zonedDataTimeNow

class ShowRegistrationDatePickerAction(
    private val context: Context,
    private val registrationDateState: State<ZonedDateTime>,
    private val manualTransactionViewModel: ManualTransactionCreateViewModel
) : () -> Unit {
    override fun invoke() {
        // The registration date and the current time, in epoch milliseconds, are both read fresh
        // each time the action is invoked.
        showDatePicker(
            context,
            registrationDateState.value,
            zonedDataTimeNow().toInstant().toEpochMilli(),
            RegistrationDatePickedAction(manualTransactionViewModel),
        )
    }
}
