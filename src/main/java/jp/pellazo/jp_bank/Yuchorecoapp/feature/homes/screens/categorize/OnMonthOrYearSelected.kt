/*
 * Handles a pick from the month-or-year spinner by its index: it sets the screen name, logs the
 * tap, stores the new choice, and flags a switch when the pick differs from the held mode.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

import androidx.compose.runtime.State

import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.SessionViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.ByMonthOrYear

internal class OnMonthOrYearSelected(
    private val sessionViewModel: SessionViewModel,
    private val viewModel: ByMonthCategoryViewModel,
    private val selectedMonthOrYear: State<ByMonthOrYear>
) : Function1<Int, Unit> {
    override fun invoke(index: Int) {
        setScreenName(index, sessionViewModel)
        // This runs before setSelectedMonthOrYear, so the log gets the mode as it stood before
        // this tap.
        sendTapSpinnerLog(index, selectedMonthOrYear.value)
        viewModel.setSelectedMonthOrYear(index)
        if (selectedMonthOrYear.value != ByMonthOrYear.find(index)) {
            viewModel.setSwitchedYearOrMonth(true)
        }
    }
}
