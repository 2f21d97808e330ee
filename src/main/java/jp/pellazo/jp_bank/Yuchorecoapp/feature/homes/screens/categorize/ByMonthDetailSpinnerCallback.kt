/*
 * Builds the spinner handler, which sets the screen name, logs the tap, then passes the position
 * to setSelectedMonthOrYear; the log reads selectedMonthOrYear before that update runs.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.feature.homes.screens.categorize

import androidx.compose.runtime.State
import jp.pellazo.jp_bank.Yuchorecoapp.feature.shared.SessionViewModel
import jp.pellazo.jp_bank.Yuchorecoapp.model.financialdata.ByMonthOrYear

internal fun ByMonthDetailSpinnerCallback(
    sessionViewModel: SessionViewModel,
    byMonthCategoryViewModel: ByMonthCategoryViewModel,
    selectedMonthOrYear: State<ByMonthOrYear>
): (Int) -> Unit = { position ->
    setScreenName(position, sessionViewModel)
    sendTapSpinnerLog(position, selectedMonthOrYear.value)
    byMonthCategoryViewModel.setSelectedMonthOrYear(position)
}
