/*
 * Callback that opens a date picker set to the current registration date, with the current time in
 * epoch milliseconds and a RegistrationDateSelected that writes the chosen date back to the view
 * model.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens

import android.content.Context

import androidx.compose.runtime.State

import java.time.ZonedDateTime

import jp.pellazo.jp_bank.Yuchorecoapp.core.compose.components.showDatePicker
import jp.pellazo.jp_bank.Yuchorecoapp.core.utils.zonedDataTimeNow

internal class ShowRegistrationDatePicker(
    private val context: Context,
    private val registrationDateState: State<ZonedDateTime>,
    private val manualAccountDetailViewModel: ManualAccountDetailViewModel
) : Function0<Unit> {
    override fun invoke() {
        showDatePicker(
            context,
            registrationDateState.value,
            zonedDataTimeNow().toInstant().toEpochMilli(),
            RegistrationDateSelected(manualAccountDetailViewModel)
        )
    }
}
